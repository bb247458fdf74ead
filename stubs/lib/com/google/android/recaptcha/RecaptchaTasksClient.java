// Stand-in for the reCAPTCHA Enterprise SDK (not served by any registry): the client type (only
// the type is used).
package com.google.android.recaptcha;

public interface RecaptchaTasksClient {
}
