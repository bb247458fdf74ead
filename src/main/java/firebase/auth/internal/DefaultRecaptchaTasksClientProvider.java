/*
 * Implements RecaptchaTasksClientProvider by handing the application and site key straight to
 * Recaptcha.getTasksClient, keeping no client of its own between calls.
 */
package firebase.auth.internal;

import android.app.Application;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaException;
import com.google.android.recaptcha.RecaptchaTasksClient;

/** Provider that obtains the tasks client directly from Recaptcha. */
final class DefaultRecaptchaTasksClientProvider implements RecaptchaTasksClientProvider {

  @Override
  public final Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey)
      throws ApiException, RecaptchaException {
    // ApiException and RecaptchaException thrown by the library reach the caller unchanged, as the
    // interface declares.
    return Recaptcha.getTasksClient(application, siteKey);
  }
}
