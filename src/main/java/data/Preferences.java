package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.util.AppUtil;
import com.google.gson.Gson;

/**
 * The user's stored state (terms agreement, sign-in, profile and flags), kept in the app's
 * SharedPreferences; one instance for the process.
 */
public class Preferences {
    private static final Preferences instance = new Preferences();

    public static Preferences getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppUtil.appContext.getSharedPreferences("ychat", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private String getString(String key) {
        return prefs().getString(key, "");
    }

    public boolean hasAgreedTerms() {
        return prefs().getBoolean("agreedTerms", false);
    }

    public void setAgreedTerms(boolean agreed) {
        putBoolean("agreedTerms", agreed);
    }

    public String getToken() {
        return getString("token");
    }

    public void saveToken(String token) {
        putString("token", token);
    }

    public String getUserId() {
        return getString("uid");
    }

    public void saveUserId(String uid) {
        putString("uid", uid);
    }

    /** Keeps the profile that sign-in returned. */
    public void saveUserProfile(AuthResponse response) {
        putString("profile", new Gson().toJson(response.userProfile));
    }

    public AuthResponse.UserProfile getUserProfile() {
        AuthResponse.UserProfile profile = new Gson().fromJson(getString("profile"), AuthResponse.UserProfile.class);
        return profile == null ? new AuthResponse.UserProfile() : profile;
    }

    /** Whether the main screen opens on the Chat tab. */
    public boolean isChatEnabled() {
        return prefs().getBoolean("chatEnabled", false);
    }

    public void setChatEnabled(boolean enabled) {
        putBoolean("chatEnabled", enabled);
    }

    /** Whether the talk list refreshes itself with new talks (the backend keeps it too). */
    public boolean isTalkRefresh() {
        return prefs().getBoolean("talkRefresh", true);
    }

    public void setTalkRefresh(boolean refresh) {
        putBoolean("talkRefresh", refresh);
    }

    /** Signs out: the token and profile go; the terms agreement and the uid stay. */
    public void clearSession() {
        prefs().edit().remove("token").remove("profile").apply();
    }

    public String getFbId() {
        return getString("fbId");
    }

    public String getFbToken() {
        return getString("fbToken");
    }

    public String getGoogleAccount() {
        return getString("googleAccount");
    }

    /** The user's point balance, kept in the stored profile. */
    public int getPoint() {
        return getUserProfile().point;
    }

    public void setPoint(int point) {
        AuthResponse.UserProfile profile = getUserProfile();
        profile.point = point;
        putString("profile", new Gson().toJson(profile));
    }
}
