// Stand-in for Firebase Auth (a sign-in service that no registry serves), under the name the code
// calls it by: UserInfo.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();
}
