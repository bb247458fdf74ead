package sms;

/**
 * Receives the one-time code that {@link com.chat.ychat.util.SmsBroadcastReceiver} cuts out of an SMS.
 */
public interface SmsCodeCallback {
    /**
     * The code comes as text, so leading zeros are kept.
     */
    void onCodeReceived(String code);
}
