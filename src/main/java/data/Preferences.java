package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.chat.ychat.util.AppUtil;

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

    public String getUserId() {
        return getString("uid");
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
}
