// Stand-in for Firebase Auth (a sign-in service that no registry serves), under the name the code
// calls it by: DefaultOAuthCredential, a provider's credential kept on the user.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class h1_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<h1_2> CREATOR = new Parcelable.Creator<h1_2>() {
        @Override
        public h1_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String provider = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) provider = SafeParcelReader.createString(parcel, header);
                else SafeParcelReader.skipUnknownField(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new h1_2(provider);
        }

        @Override
        public h1_2[] newArray(int size) {
            return new h1_2[size];
        }
    };

    private final String provider;

    public h1_2(String provider) {
        this.provider = provider;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, provider, false);
        SafeParcelWriter.finishObjectHeader(dest, begin);
    }
}
