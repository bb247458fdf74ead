/*
 * Exposes a user's enrolled second factors as a MultiFactor view, reading them from the wrapped
 * DefaultFirebaseUser on each call so that later updates show through.
 */
package firebase.auth.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.MultiFactor;

import java.util.List;

public final class DefaultMultiFactor extends MultiFactor {

  private final DefaultFirebaseUser user;

  public DefaultMultiFactor(DefaultFirebaseUser user) {
    // Fails fast on a null user, so getEnrolledFactors can always dereference it.
    Preconditions.checkNotNull(user);
    this.user = user;
  }

  @Override
  public final List<MultiFactorInfo> getEnrolledFactors() {
    return user.getMultiFactorInfos();
  }
}
