// Stand-in for the reCAPTCHA Enterprise SDK (not served by any registry): the action a token is
// asked for (only the type is used).
package com.google.android.recaptcha;

public final class RecaptchaAction {
}
