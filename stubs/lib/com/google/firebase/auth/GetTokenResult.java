// Stand-in for Firebase Auth (a sign-in service that no registry serves), under the name the code
// calls it by: GetTokenResult: the claims of an ID token.
package com.google.firebase.auth;

import java.util.Map;

public class GetTokenResult {
    private final Map<String, Object> claims;

    public GetTokenResult(Map<String, Object> claims) {
        this.claims = claims;
    }

    public Map<String, Object> getClaims() {
        return claims;
    }

    @SuppressWarnings("unchecked")
    public String getSignInProvider() {
        Object firebase = claims.get("firebase");
        return firebase instanceof Map ? (String) ((Map<String, Object>) firebase).get("sign_in_provider") : null;
    }
}
