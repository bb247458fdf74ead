package firebase.auth.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.b0_2;
import com.google.firebase.auth.z_2;

import java.util.List;

/**
 * Multi-factor view of a user that reads the factors from the user each time instead of keeping a
 * copy.
 */
public final class DefaultUserMultiFactorInfo extends z_2 {

  private final DefaultFirebaseUser user;

  public DefaultUserMultiFactorInfo(DefaultFirebaseUser user) {
    Preconditions.checkNotNull(user);
    this.user = user;
  }

  @Override
  public final List<b0_2> a() {
    // Gives an empty list, not null, when the user has no factor list.
    return user.getMultiFactorInfos();
  }
}
