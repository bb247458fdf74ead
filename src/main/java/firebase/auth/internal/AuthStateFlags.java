package firebase.auth.internal;

import com.google.firebase.auth.q_2;

/**
 * Holds pending and dirty flags, both false at first.
 */
public final class AuthStateFlags extends q_2 {
  private boolean isPending = false;
  private boolean isDirty = false;

}
