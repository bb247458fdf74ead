// Stand-in for firebase-auth-api (not served by any registry), under the name the code calls it
// by: the cached token state of a signed-in user.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class zzafm extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzafm> CREATOR = new Parcelable.Creator<zzafm>() {
        @Override
        public zzafm createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String idToken = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) idToken = SafeParcelReader.createString(parcel, header);
                else SafeParcelReader.skipUnknownField(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzafm(idToken);
        }

        @Override
        public zzafm[] newArray(int size) {
            return new zzafm[size];
        }
    };

    private final String idToken;

    public zzafm(String idToken) {
        this.idToken = idToken;
    }

    /** The ID token. */
    public String zzc() {
        return idToken;
    }

    /** The token state as JSON. */
    public String zzf() {
        try {
            return new JSONObject().put("idToken", idToken).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, idToken, false);
        SafeParcelWriter.finishObjectHeader(dest, begin);
    }
}
