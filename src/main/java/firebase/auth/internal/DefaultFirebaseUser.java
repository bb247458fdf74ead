/*
 * Represents a signed-in user built from a list of provider infos plus a cached token state, and
 * carries itself across processes as a SafeParcelable with fields 1 to 13. setProviderData picks
 * the "firebase" info as the default identity behind getUid and getProviderId, and collects the
 * other provider IDs. The public constructor relies on setProviderData, and the token state must
 * then be supplied through setCachedTokenState. getTenantId and isAnonymous both get their answers
 * by parsing the token state's zzc() value with IdTokenParser. writeToParcel emits the fields
 * under the same ids the annotated constructor takes back.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.DefaultOAuthCredential;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseUserMetadata;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.MultiFactor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import m3.FirebaseApp;

@SafeParcelable.Class(creator = "DefaultFirebaseUserCreator")
public class DefaultFirebaseUser extends FirebaseUser {

  public static final Parcelable.Creator<DefaultFirebaseUser> CREATOR =
      new DefaultFirebaseUserCreator();

  /**
   * Null after the public constructor until setCachedTokenState runs; getTenantId and isAnonymous
   * check for null, but zzd and zze dereference it directly.
   */
  @SafeParcelable.Field(id = 1, getter = "getCachedTokenState")
  private zzafm cachedTokenState;

  /**
   * Identity used by getUid and getProviderId, set by setProviderData to the "firebase" entry or,
   * failing that, the first entry.
   */
  @SafeParcelable.Field(id = 2, getter = "getDefaultAuthUserInfo")
  private DefaultUserInfo defaultUserInfo;

  @SafeParcelable.Field(id = 3, getter = "getFirebaseAppName")
  private String appName;

  @SafeParcelable.Field(id = 4, getter = "getUserType")
  private String userType;

  @SafeParcelable.Field(id = 5, getter = "getUserInfos")
  private List<DefaultUserInfo> userInfos;

  /**
   * Provider IDs of each non-"firebase" entry, rebuilt whenever setProviderData runs and exposed
   * through zzg.
   */
  @SafeParcelable.Field(id = 6, getter = "getProviders")
  private List<String> providers;

  @SafeParcelable.Field(id = 7, getter = "getCurrentVersion")
  private String currentVersion;

  /**
   * Boxed so that null can mean not yet computed; isAnonymous fills it and decides when it sticks.
   */
  @SafeParcelable.Field(id = 8, getter = "isAnonymous")
  private Boolean anonymous;

  @SafeParcelable.Field(id = 9, getter = "getMetadata")
  private UserMetadata metadata;

  @SafeParcelable.Field(id = 10, getter = "isNewUser")
  private boolean newUser;

  @SafeParcelable.Field(id = 11, getter = "getDefaultOAuthCredential")
  private DefaultOAuthCredential defaultOAuthCredential;

  @SafeParcelable.Field(id = 12, getter = "getMultiFactorInfoList")
  private MultiFactorInfoList multiFactorInfoList;

  @SafeParcelable.Field(id = 13, getter = "getEnrolledPasskeys")
  private List<zzaft> enrolledPasskeys;

  /**
   * Used when reading from a parcel; stores each argument as given, with no null checks and no
   * copies of the lists.
   */
  @SafeParcelable.Constructor
  DefaultFirebaseUser(
      @SafeParcelable.Param(id = 1) zzafm cachedTokenState,
      @SafeParcelable.Param(id = 2) DefaultUserInfo defaultUserInfo,
      @SafeParcelable.Param(id = 3) String appName,
      @SafeParcelable.Param(id = 4) String userType,
      @SafeParcelable.Param(id = 5) List<DefaultUserInfo> userInfos,
      @SafeParcelable.Param(id = 6) List<String> providers,
      @SafeParcelable.Param(id = 7) String currentVersion,
      @SafeParcelable.Param(id = 8) Boolean anonymous,
      @SafeParcelable.Param(id = 9) UserMetadata metadata,
      @SafeParcelable.Param(id = 10) boolean newUser,
      @SafeParcelable.Param(id = 11) DefaultOAuthCredential defaultOAuthCredential,
      @SafeParcelable.Param(id = 12) MultiFactorInfoList multiFactorInfoList,
      @SafeParcelable.Param(id = 13) List<zzaft> enrolledPasskeys) {
    this.cachedTokenState = cachedTokenState;
    this.defaultUserInfo = defaultUserInfo;
    this.appName = appName;
    this.userType = userType;
    this.userInfos = userInfos;
    this.providers = providers;
    this.currentVersion = currentVersion;
    this.anonymous = anonymous;
    this.metadata = metadata;
    this.newUser = newUser;
    this.defaultOAuthCredential = defaultOAuthCredential;
    this.multiFactorInfoList = multiFactorInfoList;
    this.enrolledPasskeys = enrolledPasskeys;
  }

  /**
   * Builds a user from a named app and its provider infos; the token state is not set here and
   * must be supplied later through setCachedTokenState.
   */
  public DefaultFirebaseUser(FirebaseApp firebaseApp, List<? extends UserInfo> userInfos) {
    Preconditions.checkNotNull(firebaseApp);
    this.appName = firebaseApp.getName();
    this.userType = "com.google.firebase.auth.internal.DefaultFirebaseUser";
    this.currentVersion = "2";
    // Fills userInfos, providers and defaultUserInfo, so the rules of setProviderData apply to the
    // list given here.
    setProviderData(userInfos);
  }

  @Override
  @Nullable
  public String getTenantId() {
    String tenantId = null;

    // Returns null when there is no token state, when its zzc() value is null, or when the parsed
    // claims lack a "firebase" map. Example: claims {"firebase": {"tenant": "t1"}} give "t1", and
    // claims {"firebase": {}} give null.
    if (cachedTokenState != null && cachedTokenState.zzc() != null) {
      Map<String, Object> tokenEntries = IdTokenParser.parse(this.cachedTokenState.zzc()).getClaims();
      Map<String, Object> firebaseMap = (Map<String, Object>) tokenEntries.get("firebase");
      if (firebaseMap != null) {
        tenantId = (String) firebaseMap.get("tenant");
      }
    }
    return tenantId;
  }

  @Nullable
  public final List<MultiFactorInfo> getMultiFactorInfos() {
    // Hands back a new empty list when no multi-factor list is stored, so
    // DefaultMultiFactor.getEnrolledFactors does not see null.
    return multiFactorInfoList != null
        ? multiFactorInfoList.getMultiFactorInfos()
        : new ArrayList<MultiFactorInfo>();
  }

  public final List<DefaultUserInfo> getUserInfos() {
    return userInfos;
  }

  @NonNull
  @Override
  public String getUid() {
    return defaultUserInfo.getUid();
  }

  public final boolean isNewUser() {
    return newUser;
  }

  @Override
  public boolean isAnonymous() {
    // Computed only while the flag is unset or true; once false, as set by markNotAnonymous, it stays false
    // without reparsing the token.
    if (anonymous == null || anonymous) {
      // Starting from "" means a missing token state, or a null parse result, counts as not custom
      // and leaves the decision to the provider count.
      String signInProvider = "";
      if (cachedTokenState != null) {
        GetTokenResult tokenResult =
            IdTokenParser.parse(cachedTokenState.zzc());
        if (tokenResult != null) {
          signInProvider = tokenResult.getSignInProvider();
        }
      }
      // Anonymous while there is at most one user info and the token is not a "custom" one.
      this.anonymous =
          getProviderData().size() <= 1
              && (signInProvider == null || !signInProvider.equals("custom"));
    }
    // Example: provider data [firebase] with sign-in provider "anonymous" gives true, the same
    // data with "custom" gives false, and [firebase, google.com] gives false whatever the token
    // says. A true result is recomputed on every call, so it turns false once more provider data
    // is set.
    return this.anonymous;
  }

  /**
   * Sets the user's per-provider information.
   *
   * @param userInfos new list of user info objects.
   */
  @Override
  @NonNull
  public final synchronized FirebaseUser setProviderData(
      List<? extends UserInfo> userInfos) {
    // Replaces both lists outright rather than merging, and every entry must be a DefaultUserInfo
    // or the cast throws ClassCastException. Example: [firebase, google.com, password] keeps all
    // three in userInfos, puts [google.com, password] in providers and makes the firebase entry
    // the default.
    Preconditions.checkNotNull(userInfos);
    this.userInfos = new ArrayList<DefaultUserInfo>(userInfos.size());
    this.providers = new ArrayList<String>(userInfos.size());
    for (int i = 0; i < userInfos.size(); ++i) {
      final UserInfo userInfo = userInfos.get(i);
      if (userInfo.getProviderId().equals("firebase")) {
        defaultUserInfo = (DefaultUserInfo) userInfo;
      } else {
        providers.add(userInfo.getProviderId());
      }
      this.userInfos.add((DefaultUserInfo) userInfo);
    }
    // Runs only when no default exists yet, whether from this call or an earlier one, so a later
    // list without a "firebase" entry keeps the earlier default. On a fresh user, an empty list
    // throws IndexOutOfBoundsException at get(0).
    if (defaultUserInfo == null) {
      defaultUserInfo = this.userInfos.get(0);
    }
    return this;
  }

  /**
   * Returns the {@link FirebaseApp} instance registered under this user's app name.
   *
   * @return {@link FirebaseApp} object.
   */
  @Override
  @NonNull
  public final FirebaseApp getFirebaseApp() {
    // Looks the app up by the stored name on each call; only the name is kept and parcelled, not
    // the app object.
    return FirebaseApp.getInstance(appName);
  }

  @Override
  public final void setCachedTokenState(zzafm cachedTokenState) {
    // Rejects null, so once set, the token state cannot be cleared through this setter.
    this.cachedTokenState = Preconditions.checkNotNull(cachedTokenState);
  }

  @Override
  public final FirebaseUser markNotAnonymous() {
    // Forces the user to count as non-anonymous for later calls to isAnonymous.
    this.anonymous = Boolean.FALSE;
    return this;
  }

  @Override
  public final void setEnrolledPasskeys(List<zzaft> enrolledPasskeys) {
    // Stores an empty list instead of null so readers of getEnrolledPasskeys never get null.
    if (enrolledPasskeys == null) {
      enrolledPasskeys = new ArrayList<zzaft>();
    }
    this.enrolledPasskeys = enrolledPasskeys;
  }

  /**
   * Returns the cached token state.
   *
   * @return {@link zzafm} object
   */
  @Override
  @NonNull
  public final zzafm getCachedTokenState() {
    return this.cachedTokenState;
  }

  @Override
  public final void setMultiFactorInfos(List<MultiFactorInfo> multiFactorInfos) {
    this.multiFactorInfoList = MultiFactorInfoList.fromList(multiFactorInfos);
  }

  @Override
  public final List<zzaft> getEnrolledPasskeys() {
    return enrolledPasskeys;
  }

  @NonNull
  @Override
  public String getProviderId() {
    return defaultUserInfo.getProviderId();
  }

  public final void setDefaultOAuthCredential(
      @Nullable DefaultOAuthCredential credential) {
    this.defaultOAuthCredential = credential;
  }

  public final void setMetadata(UserMetadata metadata) {
    this.metadata = metadata;
  }

  public final DefaultFirebaseUser setCurrentVersion(String version) {
    this.currentVersion = version;
    return this;
  }

  @Override
  public FirebaseUserMetadata getMetadata() {
    return metadata;
  }

  @Override
  public MultiFactor getMultiFactor() {
    // Wraps this user anew on each call; the wrapper reads getMultiFactorInfos live, so it
    // reflects later setMultiFactorInfos calls.
    return new DefaultMultiFactor(this);
  }

  @NonNull
  @Override
  public List<? extends UserInfo> getProviderData() {
    return userInfos;
  }

  public final void setNewUser(boolean newUser) {
    this.newUser = newUser;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field ids match the @SafeParcelable.Field annotations above. With the last argument false, a
    // null parcelable, string or list is left out of the parcel instead of being written as null,
    // so the reader sees that field as absent.
    int parcelableBegin = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeParcelable(
        dest, 1, getCachedTokenState(), flags, false);
    SafeParcelWriter.writeParcelable(dest, 2, defaultUserInfo, flags, false);
    SafeParcelWriter.writeString(dest, 3, appName, false);
    SafeParcelWriter.writeString(dest, 4, userType, false);
    SafeParcelWriter.writeTypedList(dest, 5, userInfos, false);
    SafeParcelWriter.writeStringList(dest, 6, zzg(), false);
    SafeParcelWriter.writeString(dest, 7, currentVersion, false);
    // Writes isAnonymous() rather than the raw field, so serialising may parse the token and store
    // the computed flag as a side effect.
    SafeParcelWriter.writeBooleanObject(dest, 8, isAnonymous(), false);
    SafeParcelWriter.writeParcelable(dest, 9, getMetadata(), flags, false);
    SafeParcelWriter.writeBoolean(dest, 10, newUser);
    SafeParcelWriter.writeParcelable(
        dest, 11, defaultOAuthCredential, flags, false);
    SafeParcelWriter.writeParcelable(
        dest, 12, multiFactorInfoList, flags, false);
    SafeParcelWriter.writeTypedList(
        dest, 13, getEnrolledPasskeys(), false);
    SafeParcelWriter.finishObjectHeader(dest, parcelableBegin);
  }

  @Nullable
  public final DefaultOAuthCredential getDefaultOAuthCredential() {
    return this.defaultOAuthCredential;
  }

  @NonNull
  @Override
  public final String zzd() {
    // Goes through getCachedTokenState, so it throws NullPointerException if no token state is
    // set; it returns the same value that getTenantId and isAnonymous parse.
    return getCachedTokenState().zzc();
  }

  @NonNull
  @Override
  public final String zze() {
    // Reads the token state's zzf() value directly, so setCachedTokenState must have run first.
    return this.cachedTokenState.zzf();
  }

  /**
   * Returns the provider IDs of the user infos other than the "firebase" one.
   *
   * @return list of strings.
   */
  @Override
  @Nullable
  public final List<String> zzg() {
    return providers;
  }
}
