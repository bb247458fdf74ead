/*
 * Sits after a reCAPTCHA-protected backend call as a task continuation. When that call failed with
 * an exception that zzach.zzb accepts, it fetches a new token for the tenant and chains the
 * wrapped continuation onto that token task. Otherwise it passes the original task on unchanged.
 */
package firebase.auth.internal;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

/**
 * Wrapper for Recaptcha backend requests that refreshes Recaptcha token if it can't be verified.
 */
final class RecaptchaCallWrapper implements Continuation {

  private final String tenantId;
  private final RecaptchaTokenProvider
      recaptchaClient;
  private final RecaptchaAction action;
  private final Continuation continuation;

  RecaptchaCallWrapper(
      String tenantId,
      RecaptchaTokenProvider recaptchaClient,
      RecaptchaAction action,
      Continuation continuation) {
    this.tenantId = tenantId;
    this.recaptchaClient = recaptchaClient;
    this.action = action;
    this.continuation = continuation;
  }

  @Override
  public final Object then(Task task) throws Exception {
    // A failed task whose getException() is null makes checkNotNull throw NullPointerException
    // instead of passing the task through.
    if (!task.isSuccessful()
        && zzach.zzb(Preconditions.checkNotNull(task.getException()))) {
      // Builds and logs the message only when INFO logging is on for this tag.
      if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
        Log.i(
            "RecaptchaCallWrapper",
            "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant "
                + tenantId);
      }

      // Chains the wrapped continuation, not this wrapper, onto the new token task, so a second
      // failure is returned as is and there is at most one retry per call.
      return recaptchaClient
          .fetchToken(tenantId, Boolean.TRUE, action)
          .continueWithTask(continuation);
    }

    return task;
  }
}
