/*
 * Reads and writes values in the private preference file named after the app's package. Each read
 * returns a fixed default ("", -1 or false) when the key is missing or the read throws, while the
 * writes let exceptions propagate.
 */
package app.adloader;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static String getString(Context context, String key) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            return prefs.getString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static float getDimAlpha(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            // -1 is returned both when no alpha was stored and when the read fails.
            return prefs.getFloat("Key.ENDING_POPPUP_DIM_ALPHA", -1);
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean getBoolean(Context context, String key) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            return prefs.getBoolean(key, false);
        } catch (Exception e) {
            return false;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously before returning, so a read right after sees the new value.
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // Also committed synchronously, so the value is readable as soon as this returns.
        editor.commit();
    }

}
