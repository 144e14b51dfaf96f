/*
 * Turns each incoming Firebase message into a high-priority system notification. The
 * notification's click action becomes the intent action, and the data payload's "route" value
 * travels along as an extra inside an immutable PendingIntent. On Android O and later, a channel
 * is created before posting. A missing title or body falls back to fixed texts.
 */
package com.selveno.baghstore.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.example.baghstore.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationService : FirebaseMessagingService() {

    private val channelId = "channelId"
    private val channelName = "SampleApp"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        val action = notification?.clickAction
        val data = remoteMessage.data["route"]
        val intent = Intent(action)
        intent.putExtra("route", data)
        val pendingIntent = PendingIntent.getActivity(
            this,
            313 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only on O and later, so on older versions this importance value has no
        // effect, and the builder's PRIORITY_HIGH sets the urgency instead.
        val importance =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_MIN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(channelId, channelName, importance))
        }
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
        val title = remoteMessage.notification?.title ?: "اپ نمونه"
        val body = remoteMessage.notification?.body ?: "پیام جدید از اپ نمونه"

        notificationBuilder.apply {
            setContentTitle(title)
            setContentText(body)
            setSmallIcon(R.drawable.ic_bagh_store)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }
        val notificationNotification: android.app.Notification = notificationBuilder.build()
        // The fixed id 1 makes each new message replace the previous notification instead of
        // adding another one.
        notificationManager.notify(1, notificationNotification)
    }
}
