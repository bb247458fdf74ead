// Stand-in for Firebase Auth (a sign-in service that no registry serves), under the name the code
// calls it by: FirebaseUser.
package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;

import java.util.List;

import m3.FirebaseApp;

public abstract class FirebaseUser extends AbstractSafeParcelable implements UserInfo {
    /** getTenantId */
    public abstract String A();

    /** getUid */
    public abstract String C();

    /** isAnonymous */
    public abstract boolean E();

    public abstract FirebaseUser F(List<? extends UserInfo> userInfos);

    public abstract FirebaseApp N();

    public abstract void P(zzafm cachedTokenState);

    public abstract FirebaseUser S();

    public abstract void U(List<zzaft> enrolledPasskeys);

    public abstract zzafm W();

    public abstract void a0(List<MultiFactorInfo> multiFactorInfos);

    public abstract List<zzaft> e0();

    /** getMetadata */
    public abstract FirebaseUserMetadata l();

    /** getMultiFactor */
    public abstract MultiFactor s();

    /** getProviderData */
    public abstract List<? extends UserInfo> u();

    public abstract String zzd();

    public abstract String zze();

    public abstract List<String> zzg();
}
