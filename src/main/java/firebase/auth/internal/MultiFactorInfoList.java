package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.b0_2;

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
          List<b0_2> infos = new ArrayList<>();
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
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

  private final List<b0_2> infos;

  private MultiFactorInfoList(List<b0_2> infos) {
    this.infos = infos;
  }

  public static MultiFactorInfoList fromList(List<b0_2> infos) {
    return new MultiFactorInfoList(infos == null ? new ArrayList<b0_2>() : new ArrayList<>(infos));
  }

  public List<b0_2> getMultiFactorInfos() {
    return infos;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int begin = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeList(dest, 1, infos, false);
    SafeParcelWriter.finishObjectHeader(dest, begin);
  }
}
