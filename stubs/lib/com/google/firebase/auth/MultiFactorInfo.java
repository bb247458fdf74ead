// Stand-in for Firebase Auth (a sign-in service that no registry serves), under the name the code
// calls it by: MultiFactorInfo.
package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class MultiFactorInfo extends AbstractSafeParcelable {
}
