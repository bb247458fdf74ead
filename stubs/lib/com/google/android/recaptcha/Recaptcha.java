// Stand-in for the reCAPTCHA Enterprise SDK (not served by any registry): its entry point. No
// reCAPTCHA service exists here, so asking for a client fails.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forException(new RecaptchaException("reCAPTCHA is not available for site key " + siteKey));
    }
}
