package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.util.AppUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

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
        // Every call asks the context for the file "ychat", so AppUtil.appContext must be set
        // before any use.
        return AppUtil.appContext.getSharedPreferences("ychat", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk later, so a read right after it sees the
        // new value.
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private String getString(String key) {
        // A missing key reads as "", never null.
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
        // Only userProfile is stored. A null profile is saved as the JSON "null".
        putString("profile", new Gson().toJson(response.userProfile));
    }

    public AuthResponse.UserProfile getUserProfile() {
        AuthResponse.UserProfile profile = new Gson().fromJson(getString("profile"), AuthResponse.UserProfile.class);
        // Gson gives null for "" or "null", so callers always get a profile, even if it is blank.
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
        // Defaults to true when the flag was never set.
        return prefs().getBoolean("talkRefresh", true);
    }

    public void setTalkRefresh(boolean refresh) {
        putBoolean("talkRefresh", refresh);
    }

    public boolean isBlocked(String uid) {
        // A missing set reads as empty, so no user counts as blocked.
        return prefs().getStringSet("blocked", Collections.emptySet()).contains(uid);
    }

    public void addBlockedUser(String uid) {
        // The set returned by getStringSet must not be changed in place, so a copy is changed and
        // then saved.
        Set<String> blocked = new HashSet<>(prefs().getStringSet("blocked", Collections.emptySet()));
        blocked.add(uid);
        prefs().edit().putStringSet("blocked", blocked).apply();
    }

    public void unblockUser(String uid) {
        Set<String> blocked = new HashSet<>(prefs().getStringSet("blocked", Collections.emptySet()));
        blocked.remove(uid);
        prefs().edit().putStringSet("blocked", blocked).apply();
    }

    public void addFriend(String uid) {
        // getFriends returns the stored set itself, so this method changes a copy and saves that.
        Set<String> friends = new HashSet<>(getFriends());
        friends.add(uid);
        prefs().edit().putStringSet("friends", friends).apply();
    }

    public Set<String> getFriends() {
        // Callers must not change the returned set.
        return prefs().getStringSet("friends", Collections.emptySet());
    }

    /** Whether the lock screen may show a message's content. */
    public boolean isMessageArrived() {
        // Defaults to true when the flag was never set.
        return prefs().getBoolean("messageArrived", true);
    }

    /** Whether a push arrived for the chat of getNickAge(). */
    public boolean isPushed() {
        return prefs().getBoolean("isPushed", false);
    }

    public String getNickAge() {
        return getString("nickAge");
    }

    public String getNickname() {
        // Null when no profile is stored.
        return getUserProfile().nickname;
    }

    /** The reason given with the last report. */
    public String getReason() {
        return getString("reason");
    }

    public void setLastMessage(String message) {
        putString("lastMessage", message);
    }

    public int getPoint() {
        return getUserProfile().point;
    }

    public void setPoint(int point) {
        // Reads the whole profile, changes point and writes the whole profile back. Other profile
        // fields keep their stored values.
        AuthResponse.UserProfile profile = getUserProfile();
        profile.point = point;
        putString("profile", new Gson().toJson(profile));
    }

    public boolean hasLocation() {
        // Checks the latitude key only, because latitude and longitude are saved in separate
        // writes.
        return prefs().contains("latitude");
    }

    public double getLatitude() {
        // SharedPreferences has no double type, so the raw bits are kept as a long. A missing key
        // reads as 0.0.
        return Double.longBitsToDouble(prefs().getLong("latitude", 0));
    }

    public double getLongitude() {
        return Double.longBitsToDouble(prefs().getLong("longitude", 0));
    }

    public void saveLatitude(double latitude) {
        prefs().edit().putLong("latitude", Double.doubleToLongBits(latitude)).apply();
    }

    public void saveLongitude(double longitude) {
        prefs().edit().putLong("longitude", Double.doubleToLongBits(longitude)).apply();
    }

    public boolean isReviewWaiting() {
        return prefs().getBoolean("reviewWaiting", false);
    }

    public void setReviewWaiting(boolean waiting) {
        putBoolean("reviewWaiting", waiting);
    }

    public long getReviewWaitTime() {
        return prefs().getLong("reviewWaitTime", 0);
    }

    public void setReviewWaitTime(long time) {
        prefs().edit().putLong("reviewWaitTime", time).apply();
    }

    /** Whether the review prompt may show: set when the attendance talk was rewarded. */
    public boolean isReviewEligible() {
        return prefs().getBoolean("reviewRewarded", false);
    }

    public void setReviewRewarded(boolean rewarded) {
        putBoolean("reviewRewarded", rewarded);
    }

    public boolean isReviewDone() {
        return prefs().getBoolean("reviewDone", false);
    }

    public void setReviewDone(boolean done) {
        putBoolean("reviewDone", done);
    }

    public boolean isNoticeWaiting() {
        return prefs().getBoolean("noticeWaiting", false);
    }

    public void setNoticeWaiting(boolean waiting) {
        putBoolean("noticeWaiting", waiting);
    }

    public long getNoticeTime() {
        return prefs().getLong("noticeTime", 0);
    }

    public void setNoticeTime(long time) {
        prefs().edit().putLong("noticeTime", time).apply();
    }

    public boolean isIntroShown() {
        return prefs().getBoolean("introShown", false);
    }

    /** Whether the profile is filled in. */
    public boolean isRegistered() {
        // Depends only on a non-empty nickname in the stored profile.
        return AppUtil.isNotEmpty(getUserProfile().nickname);
    }

    /** 1 while signed in with a token, else 0. */
    public int getAuthState() {
        // Any non-empty token counts as signed in.
        return getToken().isEmpty() ? 0 : 1;
    }

    /** Whether today's attendance was done. */
    public boolean isAttendanceDone() {
        // Today is computed in the device time zone. A missing attendanceDate reads as "" and
        // never matches.
        return getString("attendanceDate").equals(new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date()));
    }

    /** The attendance talk waiting to be sent. */
    public String getTalkText() {
        return getString("talkText");
    }

    public void clearTalkText() {
        prefs().edit().remove("talkText").apply();
    }

    public void clearTalkImage() {
        prefs().edit().remove("talkImage").apply();
    }

    public void setReviewPoint(int point) {
        // The same as setPoint: it replaces the point in the stored profile.
        setPoint(point);
    }

    /** Signs out: the token and profile go; the terms agreement and the uid stay. */
    public void clearSession() {
        // Blocked users, friends, flags and location all stay as well.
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

    /** The last message sent to the support desk. */
    public void setLastSupportChat(String message) {
        putString("lastSupportChat", message);
    }
}
