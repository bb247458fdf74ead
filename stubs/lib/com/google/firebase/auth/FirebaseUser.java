// Stand-in for Firebase Auth (a sign-in service that no registry serves), under the name the code
// calls it by: FirebaseUser.
package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;

import java.util.List;

import m3.FirebaseApp;

public abstract class FirebaseUser extends AbstractSafeParcelable implements UserInfo {
    public abstract String getTenantId();

    public abstract String getUid();

    public abstract boolean isAnonymous();

    public abstract FirebaseUser setProviderData(List<? extends UserInfo> userInfos);

    public abstract FirebaseApp getFirebaseApp();

    public abstract void setCachedTokenState(zzafm cachedTokenState);

    public abstract FirebaseUser markNotAnonymous();

    public abstract void setEnrolledPasskeys(List<zzaft> enrolledPasskeys);

    public abstract zzafm getCachedTokenState();

    public abstract void setMultiFactorInfos(List<MultiFactorInfo> multiFactorInfos);

    public abstract List<zzaft> getEnrolledPasskeys();

    public abstract FirebaseUserMetadata getMetadata();

    public abstract MultiFactor getMultiFactor();

    public abstract List<? extends UserInfo> getProviderData();

    public abstract String zzd();

    public abstract String zze();

    public abstract List<String> zzg();
}
