/*
 * Abstracts how a RecaptchaTasksClient is obtained for an application and site key;
 * DefaultRecaptchaTasksClientProvider implements it by calling Recaptcha directly.
 */
package firebase.auth.internal;

import android.app.Application;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaException;
import com.google.android.recaptcha.RecaptchaTasksClient;

public interface RecaptchaTasksClientProvider {

  /**
   * Delivers the client through a Task, but may also throw before any task exists.
   */
  Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey)
      throws ApiException, RecaptchaException;
}
