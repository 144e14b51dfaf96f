/*
 * Shows the splash screen and waits two seconds. If mobile or Wi-Fi is connected, it reads the
 * stored phone, token and android_id from shared preferences and runs SubmitRatingTask on a new
 * thread with the presenter. Results come back through the SplashView callbacks: onSplashLoaded
 * either shows an update dialog or opens the main or login screen, and navigateToLogin goes
 * straight to login. With no connection, an error text and a retry text appear, and a retry tap
 * repeats the same load only when the network check passes. The presenter's view is assigned in
 * onCreate, before any load can start.
 */
package com.selveno.baghstore.Splash

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ui.AppState
import app.ui.AppUtilsKt.showAlertDialog
import com.example.baghstore.R
import com.selveno.baghstore.Login.LoginActivity
import com.selveno.baghstore.Main.MainActivity
import com.selveno.baghstore.Models.SplashModel
import comments.SubmitRatingTask
import splash.SplashPresenter
import splash.SplashView

class SplashScreenActivity : AppCompatActivity(), SplashView {

    lateinit  var presenter: SplashPresenter
    private val txtError by lazy { findViewById<TextView>(R.id.txt_error) }
    private val txtRetry by lazy { findViewById<TextView>(R.id.txt_retry) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)
        this.presenter =
            SplashPresenter()
        this.presenter.view = this
        txtError.apply {
            visibility = View.INVISIBLE
        }
        txtRetry.apply {
            visibility = View.INVISIBLE
            setOnClickListener {
                if (isNetworkAvailable()) {
                    txtError.visibility = View.INVISIBLE
                    txtRetry.visibility = View.INVISIBLE
                    loadSavedCredentials()
                }
            }
        }
        Handler().postDelayed({
            if (isNetworkAvailable()) {
                loadSavedCredentials()
            } else {
                txtError.visibility = View.VISIBLE
                txtRetry.visibility = View.VISIBLE
            }
        }, 2000)
    }

    override fun onSplashLoaded(splashModel: SplashModel) {
        // While updateApp is set the screen stays on the dialog and never navigates onward. An
        // empty url gives a plain acknowledge button whose click opens nothing.
        if (splashModel.updateApp){
            val animateTitle = if (splashModel.url.isEmpty()) "باشه" else "بروزرسانی"
            showAlertDialog(this, null, splashModel.message, animateTitle, null,
                {
                    if (splashModel.url.isNotEmpty()) {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(splashModel.url))
                        startActivity(browserIntent)
                    }
                }, 41)
        }else{
            // An isSuccess of true opens MainActivity and false opens LoginActivity. The finish()
            // call then removes the splash screen from the back stack.
            val intent = if (splashModel.isSuccess) Intent(this,
                MainActivity::class.java) else Intent(this, LoginActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            startActivity(intent)
            finish()
        }
    }

    fun loadSavedCredentials() {
            val sharedPref = this.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
            val android_id = sharedPref.getString("android_id", "")
            val phone = sharedPref.getString("phone", "")
            val token = sharedPref.getString("token", "")
            // Token and phone are copied into AppState before the background task starts, so code
            // reached from its callbacks can read them. Keys that were never saved yield empty
            // strings.
            AppState.token = token
            AppState.phone = phone
            Thread(SubmitRatingTask(presenter,phone,android_id)).start()
    }

    override fun navigateToLogin() {
        val intent = Intent(this,
            LoginActivity::class.java)
        this.finish()
        this.startActivity(intent)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the mobile and Wi-Fi network types are checked, so any other transport counts as
        // offline here.
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.CONNECTED ||
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state == NetworkInfo.State.CONNECTED
    }
}
