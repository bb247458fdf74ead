// Stand-in for Firebase Auth (a sign-in service that no registry serves), under the name the code
// calls it by: FirebaseUser.
package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;

import java.util.List;

import m3.f_2;

public abstract class u_2 extends AbstractSafeParcelable implements p0_2 {
    /** getTenantId */
    public abstract String A();

    /** getUid */
    public abstract String C();

    /** isAnonymous */
    public abstract boolean E();

    public abstract u_2 F(List<? extends p0_2> userInfos);

    public abstract f_2 N();

    public abstract void P(zzafm cachedTokenState);

    public abstract u_2 S();

    public abstract void U(List<zzaft> enrolledPasskeys);

    public abstract zzafm W();

    public abstract void a0(List<b0_2> multiFactorInfos);

    public abstract List<zzaft> e0();

    /** getMetadata */
    public abstract v_2 l();

    /** getMultiFactor */
    public abstract z_2 s();

    /** getProviderData */
    public abstract List<? extends p0_2> u();

    public abstract String zzd();

    public abstract String zze();

    public abstract List<String> zzg();
}
