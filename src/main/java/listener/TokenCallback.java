package listener;

/**
 * The result of FirebaseTokenHelper.fetchIdToken: whether sign-in worked, and the user's uid.
 */
public interface TokenCallback {
    /**
     * Check success before using uid; failure comes through here too.
     */
    void onResult(boolean success, String uid);
}
