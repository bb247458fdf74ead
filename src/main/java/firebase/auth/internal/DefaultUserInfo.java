package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.UserInfo;

/**
 * One provider's view of a user: the uid and the provider id ("firebase" for the user's own).
 */
public class DefaultUserInfo extends AbstractSafeParcelable implements UserInfo {

  public static final Parcelable.Creator<DefaultUserInfo> CREATOR =
      new Parcelable.Creator<DefaultUserInfo>() {
        @Override
        public DefaultUserInfo createFromParcel(Parcel parcel) {
          // Reads until the end offset from the header. An absent field stays null.
          int end = SafeParcelReader.validateObjectHeader(parcel);
          String uid = null;
          String providerId = null;
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
              case 1:
                uid = SafeParcelReader.createString(parcel, header);
                break;
              case 2:
                providerId = SafeParcelReader.createString(parcel, header);
                break;
              default:
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new DefaultUserInfo(uid, providerId);
        }

        @Override
        public DefaultUserInfo[] newArray(int size) {
          return new DefaultUserInfo[size];
        }
      };

  /**
   * Either field may be null when the parcel lacked it.
   */
  private final String uid;
  private final String providerId;

  public DefaultUserInfo(String uid, String providerId) {
    this.uid = uid;
    this.providerId = providerId;
  }

  public String getUid() {
    return uid;
  }

  @Override
  public String getProviderId() {
    return providerId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int begin = SafeParcelWriter.beginObjectHeader(dest);
    // Ids 1 and 2 must match the cases in CREATOR. With false, a null value is left out rather
    // than written, and reads back as null.
    SafeParcelWriter.writeString(dest, 1, uid, false);
    SafeParcelWriter.writeString(dest, 2, providerId, false);
    SafeParcelWriter.finishObjectHeader(dest, begin);
  }
}
