/*
 * Reads incoming SMS broadcasts, decodes each PDU in the "pdus" extra into an SmsMessage, and
 * passes its text body to an optional listener. The listener has to be set on this receiver
 * instance before a broadcast arrives. If it is null, messages are decoded and then dropped.
 */
package com.selveno.baghstore.Receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.SmsMessage

class SmsReceiverWithPermission : BroadcastReceiver() {

    var smsListener: SmsListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.provider.Telephony.SMS_RECEIVED") {
            val bundle: Bundle? = intent.extras
            if (bundle != null) {
                val pdus: Array<*>? = bundle["pdus"] as Array<*>?
                if (pdus != null) {
                    // A long SMS arrives as several PDUs, so the listener is called once per part,
                    // not once per whole message.
                    for (pdu in pdus) {
                        val smsMessage: SmsMessage =
                            SmsMessage.createFromPdu(pdu as ByteArray)
                        val messageBody = smsMessage.messageBody
                        // Notify the listener with each received message
                        smsListener?.onSmsReceived(messageBody)
                    }
                }
            }
        }
    }

    interface SmsListener {
        fun onSmsReceived(message: String)
    }
}
