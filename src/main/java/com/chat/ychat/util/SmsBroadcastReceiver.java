package com.chat.ychat.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import sms.SmsCodeCallback;

/**
 * BroadcastReceiver to wait for SMS messages. Should filter Intents on
 * SmsRetriever.SMS_RETRIEVED_ACTION.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Last received SMS message
     */
    private String smsMessage;

    /**
     * Listener providing a callback to either the Activity or Fragment to receive the SMS message.
     */
    private SmsCodeCallback callback;

    public SmsBroadcastReceiver() {
    }

    public SmsBroadcastReceiver(SmsCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;

        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Only SUCCESS is handled; a timeout or any other status is ignored.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    this.smsMessage = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    Log.d("=======", "sms message received");
                    // All non-digits are stripped before the code is cut out; the message must
                    // therefore hold at least six digits, or substring throws.
                    String codeOnly = smsMessage.replaceAll("[^0-9]", "");
                    String code = codeOnly.substring(0, 6);

                    // The first six digits of the message are the one-time code
                    if (callback != null) {
                        callback.onCodeReceived(code);
                    }
                    break;
            }
        }
    }
}
