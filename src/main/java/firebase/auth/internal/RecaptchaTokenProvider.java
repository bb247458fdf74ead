package firebase.auth.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

/**
 * Fetches a reCAPTCHA token for a tenant and action; forceRefresh reloads the config first.
 */
public interface RecaptchaTokenProvider {
    /**
     * Returns a Task that completes with the token string.
     */
    Task<String> fetchToken(String tenantId, Boolean forceRefresh, RecaptchaAction action);
}
