/*
 * Holds a user's last sign-in and creation timestamps as longs and converts them between two
 * formats. In the SafeParcelable form, field 1 is last sign-in and field 2 is creation, and
 * UserMetadataCreator reads them back. In JSON form, the keys are "lastSignInTimestamp" and
 * "creationTimestamp". Parcel ids and JSON keys must stay matched between the writing and reading
 * sides.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.firebase.auth.FirebaseUserMetadata;

import org.json.JSONException;
import org.json.JSONObject;

/** Firebase specified DefaultFirebaseUser metadata. */
@SafeParcelable.Class(creator = "DefaultFirebaseUserMetadataCreator")
public final class UserMetadata implements FirebaseUserMetadata {

  /**
   * UserMetadataCreator reads ids 1 and 2 back in the order writeToParcel writes them.
   */
  public static final Parcelable.Creator<UserMetadata>
      CREATOR = new UserMetadataCreator();

  @SafeParcelable.Field(id = 1, getter = "getLastSignInTimestamp")
  private long lastSignInTimestamp;

  @SafeParcelable.Field(id = 2, getter = "getCreationTimestamp")
  private long creationTimestamp;

  @SafeParcelable.Constructor
  public UserMetadata(
      @SafeParcelable.Param(id = 1) long lastSignInTimestamp,
      @SafeParcelable.Param(id = 2) long creationTimestamp) {
    this.lastSignInTimestamp = lastSignInTimestamp;
    this.creationTimestamp = creationTimestamp;
  }

  public final long getCreationTimestamp() {
    return this.creationTimestamp;
  }

  public final long getLastSignInTimestamp() {
    return this.lastSignInTimestamp;
  }

  @Override
  public final int describeContents() {
    // Zero because the object holds only two longs and no file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The header pair brackets the fields with a length, so a reader can skip to the end and
    // ignore ids it does not know.
    int parcelableBegin = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeLong(parcel, 1, getLastSignInTimestamp());
    SafeParcelWriter.writeLong(parcel, 2, getCreationTimestamp());
    SafeParcelWriter.finishObjectHeader(parcel, parcelableBegin);
  }

  public static UserMetadata fromJson(JSONObject json) {
    // Null input gives null, so callers must handle a null result.
    if (json == null) {
      return null;
    }

    try {
      // getLong throws JSONException when a key is missing or not numeric, and the catch turns
      // that into null, so a partial object yields no metadata. Example: {"creationTimestamp": 5}
      // returns null.
      long lastSignInTimestamp = json.getLong("lastSignInTimestamp");
      long creationTimestamp = json.getLong("creationTimestamp");
      return new UserMetadata(lastSignInTimestamp, creationTimestamp);
    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * Writes the same two keys that fromJson reads, so toJson followed by fromJson gives back equal
   * timestamps.
   */
  public final JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("lastSignInTimestamp", lastSignInTimestamp);
      json.put("creationTimestamp", creationTimestamp);
    } catch (JSONException e) {
    }
    return json;
  }
}
