package com.selveno.baghstore.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever API's broadcast: once the retriever started by LoginActivity finds
 * the code's message, its text goes to injectCode.
 */
public final class SmsBroadcastReceiver extends BroadcastReceiver {
    public SmsListener injectCode;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // A timeout (no message within five minutes) carries no text.
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && injectCode != null) {
            injectCode.onSmsReceived(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
        }
    }

    public interface SmsListener {
        void onSmsReceived(String message);
    }
}
