// Stand-in for Firebase Auth (a sign-in service that no registry serves), under the name the code
// calls it by: FirebaseUserMetadata.
package com.google.firebase.auth;

import android.os.Parcelable;

public interface FirebaseUserMetadata extends Parcelable {
}
