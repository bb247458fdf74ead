/*
 * Rebuilds UserMetadata from the SafeParcelable form that UserMetadata.writeToParcel produces. It
 * reads field headers until the object's recorded end, taking id 1 as the last sign-in time and id
 * 2 as the creation time.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserMetadataCreator implements Parcelable.Creator {

    @Override
    public final UserMetadata createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object ends, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep 0. Example: a parcel holding only id 2 with value
        // 100 yields (0, 100).
        long lastSignInTimestamp = 0;
        long creationTimestamp = 0;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Skips unknown ids by their recorded size, so a parcel with extra fields
                    // still reads.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    creationTimestamp = SafeParcelReader.readLong(parcel, readHeader);
                }
            } else {
                lastSignInTimestamp = SafeParcelReader.readLong(parcel, readHeader);
            }
        }
        // Fails if reading did not stop exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserMetadata(lastSignInTimestamp, creationTimestamp);
    }

    @Override
    public final UserMetadata[] newArray(int size) {
        return new UserMetadata[size];
    }
}
