package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;
import com.google.firebase.auth.DefaultOAuthCredential;

import java.util.List;

/**
 * Reads a DefaultFirebaseUser back by the field ids that its writeToParcel uses.
 */
public final class DefaultFirebaseUserCreator implements Parcelable.Creator<DefaultFirebaseUser> {

  @Override
  public DefaultFirebaseUser createFromParcel(Parcel parcel) {
    // Returns the end offset of this object's data. Fields are read until that point.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    zzafm cachedTokenState = null;
    DefaultUserInfo defaultUserInfo = null;
    String appName = null;
    String userType = null;
    List<DefaultUserInfo> userInfos = null;
    List<String> providers = null;
    String currentVersion = null;
    // A Boolean object, so it stays null when the field is absent, unlike newUser, which defaults
    // to false.
    Boolean anonymous = null;
    UserMetadata metadata = null;
    boolean newUser = false;
    DefaultOAuthCredential defaultOAuthCredential = null;
    MultiFactorInfoList multiFactorInfoList = null;
    List<zzaft> enrolledPasskeys = null;
    // Fields may come in any order, and an absent one keeps its default.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          cachedTokenState = SafeParcelReader.createParcelable(parcel, header, zzafm.CREATOR);
          break;
        case 2:
          defaultUserInfo = SafeParcelReader.createParcelable(parcel, header, DefaultUserInfo.CREATOR);
          break;
        case 3:
          appName = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          userType = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          userInfos = SafeParcelReader.createTypedList(parcel, header, DefaultUserInfo.CREATOR);
          break;
        case 6:
          providers = SafeParcelReader.createStringList(parcel, header);
          break;
        case 7:
          currentVersion = SafeParcelReader.createString(parcel, header);
          break;
        case 8:
          anonymous = SafeParcelReader.readBooleanObject(parcel, header);
          break;
        case 9:
          metadata = SafeParcelReader.createParcelable(parcel, header, UserMetadata.CREATOR);
          break;
        case 10:
          newUser = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 11:
          defaultOAuthCredential = SafeParcelReader.createParcelable(parcel, header, DefaultOAuthCredential.CREATOR);
          break;
        case 12:
          multiFactorInfoList = SafeParcelReader.createParcelable(parcel, header, MultiFactorInfoList.CREATOR);
          break;
        case 13:
          enrolledPasskeys = SafeParcelReader.createTypedList(parcel, header, zzaft.CREATOR);
          break;
        default:
          // Unknown ids are skipped by their length, so a parcel with extra fields still reads.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws when the reads did not stop exactly at the declared end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Argument order must follow the DefaultFirebaseUser constructor, and ids 1 to 13 must match
    // its writeToParcel.
    return new DefaultFirebaseUser(cachedTokenState, defaultUserInfo, appName, userType, userInfos,
        providers, currentVersion, anonymous, metadata, newUser, defaultOAuthCredential,
        multiFactorInfoList, enrolledPasskeys);
  }

  @Override
  public DefaultFirebaseUser[] newArray(int size) {
    return new DefaultFirebaseUser[size];
  }
}
