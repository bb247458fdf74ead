// Stand-in for the reCAPTCHA Enterprise SDK (not served by any registry): its error.
package com.google.android.recaptcha;

public class RecaptchaException extends Exception {
    public RecaptchaException(String message) {
        super(message);
    }
}
