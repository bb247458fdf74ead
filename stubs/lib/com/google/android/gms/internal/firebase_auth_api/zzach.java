// Stand-in for firebase-auth-api (not served by any registry), under the name the code calls it
// by: the check whether a failed call was refused for its reCAPTCHA token.
package com.google.android.gms.internal.firebase_auth_api;

public class zzach {
    /** The stand-in backend asks for no reCAPTCHA token, so no failure is ever a refused token. */
    public static boolean zzb(Exception exception) {
        return false;
    }
}
