/*
 * Holds process-wide static state and helpers: the application context and API service, the
 * current channel and session IDs, screen and lock-preview flags, and a small string key-value
 * store. Other helpers broadcast badge count updates, format gender and age labels, and read
 * device identifiers and the phone number through TelephonyManager and Settings. Methods that
 * touch system services, resources or broadcasts go through appContext, so it has to be assigned
 * before any of them run.
 */
package com.chat.ychat.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiService;
import com.chat.ychat.chat.SessionExpiredScreen;
import data.Preferences;
import db.Session;
import logging.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppUtil {
    /**
     * Read by this class and by AdManager's static initializers; null until assigned, so any
     * helper here that uses it throws a NullPointerException before then.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static ApiService apiService;
    public static String currentChannelId = "";
    private static Map<String, String> valueStore = new HashMap<>();
    /**
     * Starts as System.currentTimeMillis() at class load, written as a decimal string;
     * resetSessionId replaces it the same way.
     */
    public static String sessionId = String.valueOf(System.currentTimeMillis());
    public static boolean isRunning;
    /** Whether the lock-screen message preview is showing. */
    public static boolean isLockVisible;
    public static boolean isDebugMode;

    /** set application badge count */
    public static void sendBadgeCount(int cnt){
        // The package, the SessionExpiredScreen class name and the count travel as extras; no
        // target package is set, so any receiver registered for this action can get it.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");

        // Intent extra data
        intent.putExtra("badge_count_package_name", appContext.getPackageName());
        intent.putExtra("badge_count_class_name", SessionExpiredScreen.class.getName());
        intent.putExtra("badge_count", cnt);

        Logger.log("badge", intent.toString());

        appContext.sendBroadcast(intent);
    }

    public static Preferences prefs;

    public static void refreshBadge() {
        refreshBadgeCount(true);
    }

    public static void resetSessionId() {
        sessionId = String.valueOf(System.currentTimeMillis());
    }

    public static String getGenderLabel(int gender) {
        // Gender 0 gets the first label and every other value gets the second.
        return gender == 0 ? "남" : "여";
    }

    public static int getGenderColor(boolean isMan) {
        return ContextCompat.getColor(AppUtil.appContext, isMan ? R.color.man : R.color.woman);
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String getValue(String key) {
        // A missing key and a key stored with a null value both read as an empty string, so
        // callers never get null back.
        return valueStore.get(key) == null ? "" : valueStore.get(key);
    }

    public static void putValue(String key, String value) {
        valueStore.put(key, value);
    }

    /**
     * Reads then removes, so a second popValue on the same key returns an empty string.
     */
    public static String popValue(String key) {
        String v = getValue(key);
        valueStore.remove(key);
        return v;
    }

    public static boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        return powerManager.isInteractive();
    }

    /**
     * Sends the count from Session to the badge broadcast; when sendToReceiver is true it also
     * broadcasts ACTION_UPDATE limited to the app's own package. refreshBadge is the true case.
     */
    public static void refreshBadgeCount(boolean sendToReceiver) {
        sendBadgeCount(Session.getBadgeCount());

        if(sendToReceiver) appContext.sendBroadcast(new Intent("com.chat.ychat.ACTION_UPDATE").setPackage("com.chat.ychat"));
    }

    public static String formatAge(int gender, int age) {
        return "(" + AppUtil.getGenderLabel(gender) + age + "세)";
    }

    public static String formatLabelWithAge(String label, int gender, int age) {
        return label + "(" + AppUtil.getGenderLabel(gender) + age + "세)";
    }

    public static String formatLabelWithAgeText(String label, String gender, String age) {
        // Both strings go through Integer.valueOf, so a non-numeric gender or age throws
        // NumberFormatException; e.g. "1" and "30" become 1 and 30 and take the label for any
        // gender other than 0.
        return AppUtil.formatLabelWithAge(label, Integer.valueOf(gender), Integer.valueOf(age));
    }

    /**
     * Chooses an ID by API level: from Android 10 (Q) on it uses ANDROID_ID; below that it needs
     * READ_PHONE_STATE and tries the IMEI, then the IMSI, then ANDROID_ID. A random UUID is the
     * last resort and is new on every call that reaches it. Below Q without the permission the
     * result is an empty string.
     */
    public static String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService( Context.TELEPHONY_SERVICE );
        String imei = "";
        String imsi = "";

        String uuid = "";

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            String android_id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            Logger.log("android_id", android_id);
            if(isNotEmpty(android_id)) {
                uuid = android_id;
            } else {
                uuid = UUID.randomUUID().toString();
                Logger.log("randomUUID", uuid);
            }
        } else {
            if ( ContextCompat.checkSelfPermission( appContext, Manifest.permission.READ_PHONE_STATE ) == PackageManager.PERMISSION_GRANTED ) {
                imei = tm.getDeviceId();
                imsi = tm.getSubscriberId();
                Logger.log("imei, imsi", imei, imsi);
                if(isNotEmpty(imei)) {
                    uuid = imei;
                } else if(isNotEmpty(imsi)) {
                    uuid = imsi;
                } else {
                    String android_id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                    Logger.log("android_id", android_id);
                    if(isNotEmpty(android_id)) {
                        uuid = android_id;
                    } else {
                        uuid = UUID.randomUUID().toString();
                    }
                }
            }
        }
        return uuid;
    }

    public static String getPhoneNumber() {

        //권한있는지 확인해야함 checkSelfPermission

        String phoneNumber = "";
        try {
            TelephonyManager telManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            phoneNumber = telManager.getLine1Number();
            // Rewrites every "+82" in the number to "0", so "+8210..." becomes "010...". Any
            // exception here, including a null number, is caught and yields an empty string.
            phoneNumber = phoneNumber.replace("+82", "0");
        } catch (Exception e) {
            e.printStackTrace();
            phoneNumber = "";
        }
        return phoneNumber;
    }

}
