/*
 * Extends FirebaseAuthSettings with two private boolean flags, both starting as false.
 */
package firebase.auth.internal;

import com.google.firebase.auth.FirebaseAuthSettings;

public final class AuthStateFlags extends FirebaseAuthSettings {
  private boolean isPending = false;
  private boolean isDirty = false;

}
