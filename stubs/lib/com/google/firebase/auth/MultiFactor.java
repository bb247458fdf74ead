// Stand-in for Firebase Auth (a sign-in service that no registry serves), under the name the code
// calls it by: MultiFactor.
package com.google.firebase.auth;

import java.util.List;

public abstract class MultiFactor {
    public abstract List<MultiFactorInfo> getEnrolledFactors();
}
