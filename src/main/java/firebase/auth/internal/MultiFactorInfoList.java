package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.MultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The second factors enrolled on a user.
 */
public class MultiFactorInfoList extends AbstractSafeParcelable {

  public static final Parcelable.Creator<MultiFactorInfoList> CREATOR =
      new Parcelable.Creator<MultiFactorInfoList>() {
        @Override
        public MultiFactorInfoList createFromParcel(Parcel parcel) {
          int end = SafeParcelReader.validateObjectHeader(parcel);
          // Starts empty, so a parcel without field 1 still gives an empty list, never null.
          List<MultiFactorInfo> infos = new ArrayList<>();
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
              // Appends into infos, using this class's loader to find the element classes.
              SafeParcelReader.readList(parcel, header, infos, MultiFactorInfoList.class.getClassLoader());
            } else {
              SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new MultiFactorInfoList(infos);
        }

        @Override
        public MultiFactorInfoList[] newArray(int size) {
          return new MultiFactorInfoList[size];
        }
      };

  private final List<MultiFactorInfo> infos;

  private MultiFactorInfoList(List<MultiFactorInfo> infos) {
    this.infos = infos;
  }

  public static MultiFactorInfoList fromList(List<MultiFactorInfo> infos) {
    // Copies the caller's list, so its later changes are not seen here. Null becomes an empty
    // list.
    return new MultiFactorInfoList(infos == null ? new ArrayList<MultiFactorInfo>() : new ArrayList<>(infos));
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public List<MultiFactorInfo> getMultiFactorInfos() {
    return infos;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int begin = SafeParcelWriter.beginObjectHeader(dest);
    // Id 1 must match the reader in CREATOR.
    SafeParcelWriter.writeList(dest, 1, infos, false);
    SafeParcelWriter.finishObjectHeader(dest, begin);
  }
}
