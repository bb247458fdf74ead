/*
 * Wraps each server endpoint in a method that builds a JSON body, a params set or a bare path and
 * passes it to ApiClient.request with the model class to parse into. Callers use the single
 * instance from getInstance. Its first call also sets up the shared client: no retries, a 30000 ms
 * timeout and URL encoding off, so path and query values go out as written and deleteMessage
 * encodes its own path segment. Many endpoints also send the stored token in the body or as a
 * strToken or token query value, besides the header ApiClient adds. Each method that builds a JSON
 * body catches errors while doing so and reports onResult(false, null).
 */
package com.chat.ychat.api;

import android.util.Log;

import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.model.CaptchaEnty;
import com.chat.ychat.model.ConfigResponse;
import com.chat.ychat.model.ImageUploadResponse;
import com.chat.ychat.model.MegaphoneResponse;
import com.chat.ychat.model.NoticeResponse;
import com.chat.ychat.model.ReserveResponse;
import com.chat.ychat.model.ResultResponse;
import com.chat.ychat.model.SendChatResponse;
import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.model.TalkResponse;
import com.chat.ychat.model.VersionResponse;
import com.chat.ychat.util.AppUtil;
import com.loopj.android.http.RequestParams;

import logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Extends ApiClient so its static request overloads and shared client can be called unqualified.
 */
public class ApiService extends ApiClient {
    /**
     * Created on the first getInstance call.
     */
    private static ApiService instance = null;
    /**
     * Milliseconds, used for the shared client on first setup.
     */
    private static int timeoutMs = 30000;
    /**
     * The client setup runs only when the instance is first created; later calls just return it.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
            // A retry count of 0 turns off the library's automatic retries.
            client.setMaxRetriesAndTimeout(0, timeoutMs);
            client.setTimeout(timeoutMs);
            // Turns off the library's URL encoding for every later request, so any value put into
            // a URL here has to be URL-safe already.
            client.setURLEncodingEnabled(false);
        }
        return instance;
    }
    /**
     * get captcha
     *
     * @param callback
     */
    public void getCaptcha(ResponseCallback<CaptchaEnty> callback) {
        // The catch only sees exceptions thrown before request reaches its own try block, such as
        // reading the token from prefs.
        try {
            request(HttpMethod.GET, "captcha",  callback, CaptchaEnty.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * get megaphone
     *
     * @param callback
     */
    public void getMegaphone(ResponseCallback<MegaphoneResponse> callback) {
        try {
            request(HttpMethod.GET, "megaphone",  callback, MegaphoneResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }
    /**
     * post review point
     *
     * @param callback
     */
    public void postReviewPoint(ResponseCallback<ResultResponse> callback) {
        // POST with an empty params set and no JSON body.
        request(HttpMethod.POST, "review/point",  callback, ResultResponse.class);
    }

    /**
     * @param authCode
     * @param callback
     */
    public void confirmAuth(String phone, String authCode, ResponseCallback<AccountResponse> callback) {
        // Sends the phone, the code as "authNumber" and the stored user id.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("phone", phone);
            jsonBody.put("authNumber", authCode);
            jsonBody.put("uid", AppUtil.prefs.getUserId());

            request(HttpMethod.POST, "auth/confirm", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param contentType
     * @param content
     * @param callback
     */
    public void sendMessage(String uid, int contentType, String content, ResponseCallback<SendChatResponse> callback) {
        // The token goes in the body as well as in the header ApiClient adds.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("receivedUid", uid);
            jsonBody.put("msgContentType", contentType);
            jsonBody.put("msg", content);
            jsonBody.put("token", AppUtil.prefs.getToken());

            request(HttpMethod.POST, "message", jsonBody, callback, SendChatResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param contentType
     * @param content
     * @param callback
     */
    public void sendNewMessage(String uid, int contentType, String content, ResponseCallback<SendChatResponse> callback) {
        // Same body as sendMessage; only the path "message/new" differs.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("receivedUid", uid);
            jsonBody.put("msgContentType", contentType);
            jsonBody.put("msg", content);
            jsonBody.put("token", AppUtil.prefs.getToken());

            request(HttpMethod.POST, "message/new", jsonBody, callback, SendChatResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param message
     * @param callback
     */
    public void sendSupportMessage(String message, ResponseCallback<SendChatResponse> callback) {
        // Content type is fixed at 0, with no receiver id or token in the body.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("msgContentType", 0);
            jsonBody.put("msg", message);

            request(HttpMethod.POST, "support/send", jsonBody, callback, SendChatResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void updateLocation(double longitude, double latitude, ResponseCallback<AccountResponse> callback) {
        // Longitude goes under "locationX" and latitude under "locationY", so swapping the
        // arguments swaps the axes.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("locationX", longitude);
            jsonBody.put("locationY", latitude);

            request(HttpMethod.POST, "userprofile/location", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param gender
     * @param nickname
     * @param age
     * @param statusText
     * @param callback
     */
    public void updateProfile(int gender, String nickname, int age, String statusText, ResponseCallback<AccountResponse> callback) {
        // statusText is sent under the key "title".
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("gender", gender);
            jsonBody.put("nickname", nickname);
            jsonBody.put("age", age);
            jsonBody.put("title", statusText);

            request(HttpMethod.POST, "userprofile", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param callback
     */
    public void updateSetting(boolean newTalk, ResponseCallback<AccountResponse> callback) {
        // The flag goes as the string "true" or "false" under "Value" (capital V), with the key
        // fixed at "TalkRefresh".
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("token", AppUtil.prefs.getToken());
            jsonBody.put("Value", newTalk ? "true" : "false");
            jsonBody.put("key", "TalkRefresh");

            request(HttpMethod.POST, "userprofile/setting", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param imageFile
     * @param callback
     */
    public void uploadChatImage(byte[] imageFile, ResponseCallback<ImageUploadResponse> callback) {
        // imageFile must be non-null since its length is logged first. A stream in RequestParams
        // makes the library send a multipart upload, here by PUT.
        Logger.log("uploadChatImage.length", imageFile.length);
        RequestParams params = new RequestParams();
        // The file name is always "chat.jpg", whatever the bytes hold.
        params.put("uploadedFile", new ByteArrayInputStream(imageFile), "chat.jpg");
        request(HttpMethod.PUT, "message/imageupload?strToken=" + AppUtil.prefs.getToken(), params, callback, ImageUploadResponse.class);
    }

    /**
     * @param imageFile
     * @param callback
     */
    public void uploadProfileImage(byte[] imageFile, ResponseCallback<AccountResponse> callback) {
        // Unlike the chat upload, no token goes in the query; only the header carries it.
        Logger.log("uploadProfileImage.length", imageFile.length);
        RequestParams params = new RequestParams();
        params.put("uploadedFile", new ByteArrayInputStream(imageFile), "profile.jpg");
        request(HttpMethod.PUT, "userprofileimage", params, callback, AccountResponse.class);
    }

    /**
     * @param imageFile
     * @param callback
     */
    public void uploadProfileThumbImage(byte[] imageFile, ResponseCallback<AccountResponse> callback) {
        // Same form as uploadProfileImage, sent to the thumbnail path.
        Logger.log("uploadProfileThumbImage.length", imageFile.length);
        RequestParams params = new RequestParams();
        params.put("uploadedFile", new ByteArrayInputStream(imageFile), "profile.jpg");
        request(HttpMethod.PUT, "userprofileimage/thumbnail", params, callback, AccountResponse.class);
    }

    /**
     * @param imageFile
     * @param callback
     */
    public void uploadTalkImage(byte[] imageFile, ResponseCallback<AccountResponse> callback) {
        // Talk uploads use POST, while the chat and profile uploads use PUT.
        Logger.log("uploadTalkImage.length", imageFile.length);
        RequestParams params = new RequestParams();
        params.put("uploadedFile", new ByteArrayInputStream(imageFile), "talk.jpg");
        request(HttpMethod.POST, "talk/imageupload?strToken=" + AppUtil.prefs.getToken(), params, callback, AccountResponse.class);
    }

    /**
     * @param callback
     */
    public void uploadTalkThumbImage(byte[] imageFile, ResponseCallback<AccountResponse> callback) {
        // The part is named "chat.jpg" here too, not "talk.jpg".
        Logger.log("uploadTalkThumbImage.length", imageFile.length);
        RequestParams params = new RequestParams();
        params.put("uploadedFile", new ByteArrayInputStream(imageFile), "chat.jpg");
        request(HttpMethod.POST, "talk/thumbnailimageupload?strToken=" + AppUtil.prefs.getToken(), params, callback, AccountResponse.class);
    }

    /**
     * versionResponse only serves as input: osType, appName and currentVersion are copied into the
     * body, and the reply is parsed into a new VersionResponse.
     */
    public void checkVersion(VersionResponse versionResponse, ResponseCallback<VersionResponse> callback) {
        Log.d("======VersionCheck", "");
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("osType", versionResponse.osType);
            jsonBody.put("appName", versionResponse.appName);
            jsonBody.put("currentVersion", versionResponse.currentVersion);

            request(HttpMethod.POST, "version", jsonBody, callback, VersionResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * adType is sent as a string, so 3 goes out as "3" under "key".
     */
    public void claimAdReward(int adType, ResponseCallback<ResultResponse> callback) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("key", "" + adType);
            request(HttpMethod.POST, "ads/reward", jsonBody, callback, ResultResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * Gathers the stored uid, fbId, fbToken, googleAccount and phone, with osId and appVersion as
     * fixed literals.
     */
    public void requestAuth(ResponseCallback<AuthResponse> callback) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("uid", AppUtil.prefs.getUserId());
            jsonBody.put("osId", "android");
            // deviceUUId is AppUtil.getDeviceId() with the character "9" appended, so it never
            // equals the raw device id.
            jsonBody.put("deviceUUId", AppUtil.getDeviceId() + "9");
            jsonBody.put("fbId", AppUtil.prefs.getFbId());
            jsonBody.put("fbToken", AppUtil.prefs.getFbToken());
            jsonBody.put("googleAccount", AppUtil.prefs.getGoogleAccount());
            jsonBody.put("phone", AppUtil.getPhoneNumber());
            jsonBody.put("appVersion", "1.1.18");

            request(HttpMethod.POST, "auth", jsonBody, callback, AuthResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * Sends only the given googleAccount, not the stored one.
     */
    public void blockDevices(String googleAccount, ResponseCallback<AccountResponse> callback) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("googleAccount", googleAccount);

            request(HttpMethod.POST, "blockdevices", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * The answer goes under "Answer" with a capital A.
     */
    public void submitCaptchaAnswer(String answer, ResponseCallback<AccountResponse> callback) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("Answer", answer);
            request(HttpMethod.POST, "userprofile/captcha", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * No body; the app name is passed in the query string.
     */
    public void getConfig(ResponseCallback<ConfigResponse> callback) {
        request(HttpMethod.GET, "config?app=YoungChat",  callback, ConfigResponse.class);
    }


    /**
     * @param callback
     */
    public void deleteAllMessages(ResponseCallback<AccountResponse> callback) {
        // No body; the token goes only in the strToken query value.
        request(HttpMethod.DELETE, "message/alldelete?strToken=" + AppUtil.prefs.getToken(), callback, AccountResponse.class);
    }

    /**
     * @param targetUid
     * @param callback
     */
    public void dismissUser(String targetUid, ResponseCallback<AccountResponse> callback) {
        // DELETE with a JSON body, which ApiClient sends through the entity overload.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("targetUid", targetUid);

            request(HttpMethod.DELETE, "dismiss", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param targetUid
     * @param callback
     */
    public void deleteMessage(String targetUid, ResponseCallback<AccountResponse> callback) {
        try {
            // Needed because URL encoding is off in the client; URLEncoder form-encodes, so "a b"
            // becomes "a+b" and "a/b" becomes "a%2Fb". On UnsupportedEncodingException no request
            // is sent and the callback is not called.
            targetUid = URLEncoder.encode(targetUid, "utf-8");
            request(HttpMethod.DELETE, "message/" + targetUid + "?strToken=" + AppUtil.prefs.getToken(), callback, AccountResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param callback
     */
    public void deleteProfile(ResponseCallback<AccountResponse> callback) {
        // No body; the user is known only from the header token.
        request(HttpMethod.DELETE, "userprofile", callback, AccountResponse.class);
    }

    /**
     * @param callback
     */
    public void deleteProfileImage(ResponseCallback<AccountResponse> callback) {
        // No body; the header token marks whose image to remove.
        request(HttpMethod.DELETE, "userprofileimage", callback, AccountResponse.class);
    }

    /**
     * @param callback
     */
    public void deleteTalk(ResponseCallback<AccountResponse> callback) {
        // The token is sent both in the strToken query value and in the header.
        request(HttpMethod.DELETE, "talk?strToken=" + AppUtil.prefs.getToken(), callback, AccountResponse.class);
    }

    /**
     * @param callback
     */
    public void getMyTalkInfo(ResponseCallback<TalkListResponse> callback) {
        // GET with no params beyond the strToken query value.
        request(HttpMethod.GET, "talk/myinfo?strToken=" + AppUtil.prefs.getToken(), callback, TalkListResponse.class);
    }

    /**
     * @param pageIdx
     * @param sortType
     * @param talkHostSex
     * @param withNonImage
     * @param callback
     */
    public void getRegionTalks(int pageIdx, int sortType, int talkHostSex, boolean withNonImage, ResponseCallback<TalkListResponse> callback) {
        // PageSize is fixed at 50 and Distance at 1000. The params are added to a URL that already
        // has "?token=...", so the library joins them with "&".
        RequestParams params = new RequestParams();
        params.put("PageSize", 50);
        params.put("PageIdx", pageIdx);
        params.put("Distance", 1000);
        params.put("SortType", sortType);
        params.put("TalkHostSex", talkHostSex);
        params.put("WithNonImage", withNonImage);

        request(HttpMethod.GET, "talk/region?token=" + AppUtil.prefs.getToken(), params, callback, TalkListResponse.class);
    }

    /**
     * @param distance
     * @param isReadNew
     * @param callback
     */
    public void getTalkList(int pageIdx, int distance, boolean isForce, boolean isReadNew, ResponseCallback<TalkListResponse> callback) {
        // "TalkHostSex" is always sent as 2 and "SortType" as 0. isForce maps to "WithNonImage"
        // and isReadNew to "IsAllTalk".
        RequestParams params = new RequestParams();
        // With 50 rows a page, pageIdx picks which block of 50 the server returns.
        params.put("PageSize", 50);
        params.put("PageIdx", pageIdx);
        params.put("Distance", distance);
        params.put("SortType", 0);
        params.put("TalkHostSex", 2);
        params.put("WithNonImage", isForce);
        params.put("IsAllTalk", isReadNew);

        // Same endpoint and params as getUpdatedTalkList, without UpdateDate.
        request(HttpMethod.GET, "talk/list?token=" + AppUtil.prefs.getToken(), params, callback, TalkListResponse.class);
    }

    /**
     * @param distance
     * @param isReadNew
     * @param callback
     */
    public void getUpdatedTalkList(int pageIdx, int distance, boolean isForce, boolean isReadNew, String updateDate, ResponseCallback<TalkListResponse> callback) {
        // Same as getTalkList plus UpdateDate, sent as the string it was given with no format
        // check.
        RequestParams params = new RequestParams();
        params.put("PageSize", 50);
        params.put("PageIdx", pageIdx);
        params.put("Distance", distance);
        params.put("SortType", 0);
        params.put("TalkHostSex", 2);
        params.put("WithNonImage", isForce);
        params.put("IsAllTalk", isReadNew);
        params.put("UpdateDate", updateDate);

        request(HttpMethod.GET, "talk/list?token=" + AppUtil.prefs.getToken(), params, callback, TalkListResponse.class);
    }

    /**
     * @param callback
     */
    public void createEvent(ResponseCallback<ResultResponse> callback) {
        // POST with empty params; the token is in the strToken query value.
        request(HttpMethod.POST, "event?strToken=" + AppUtil.prefs.getToken(), callback, ResultResponse.class);
    }

    /**
     * @param callback
     */
    public void getNotices(ResponseCallback<NoticeResponse> callback) {
        // No body; the app name is in the query string.
        Logger.log("PSC_LOG", "notice");
        request(HttpMethod.GET, "noticemore?app=YoungChat",  callback, NoticeResponse.class);
    }

    /**
     * @param purchaseData
     * @param signature
     * @param callback
     */
    public void verifyPurchase(String purchaseData, String signature, ResponseCallback<ResultResponse> callback) {
        // purchaseData and signature are sent as given, next to the stored token.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("token", AppUtil.prefs.getToken());
            jsonBody.put("purchaseData", purchaseData);
            jsonBody.put("dataSignature", signature);

            request(HttpMethod.POST, "purchasehistory/android_verify", jsonBody, callback, ResultResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param uid
     * @param callback
     */
    public void updateDismissUser(String uid, ResponseCallback<AccountResponse> callback) {
        // Same "dismiss" path and body as dismissUser, but by PUT instead of DELETE.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("targetUid", uid);

            request(HttpMethod.PUT, "dismiss", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param itemId
     * @param callback
     */
    public void reservePurchase(String itemId, ResponseCallback<ReserveResponse> callback) {
        // Also sends the app's package name and a fixed store value with the item id.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("token", AppUtil.prefs.getToken());
            jsonBody.put("itemId", itemId);
            jsonBody.put("packageName", AppUtil.appContext.getPackageName());
            jsonBody.put("store", "playstore");

            request(HttpMethod.PUT, "purchasehistory/reserve", jsonBody, callback, ReserveResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param uid
     * @param nickname
     * @param message
     * @param callback
     */
    public void reportChat(String uid, String nickname, String message, ResponseCallback<AccountResponse> callback) {
        // Sends the target uid, nickname and message text under "toUid", "toNickname" and
        // "content".
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("toUid", uid);
            jsonBody.put("toNickname", nickname);
            jsonBody.put("content", message);

            request(HttpMethod.PUT, "chatreport", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param desc
     * @param callback
     */
    public void createTalk(String desc, ResponseCallback<TalkResponse> callback) {
        // Sends the text as "title" with the token, to "talk" by PUT.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("title", desc);
            jsonBody.put("token", AppUtil.prefs.getToken());

            request(HttpMethod.PUT, "talk", jsonBody, callback, TalkResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param desc
     * @param timingMode
     * @param callback
     */
    public void uploadTalk(String desc, boolean timingMode, ResponseCallback<TalkResponse> callback) {
        // Like createTalk but to "talk/upload", with timingMode sent as "isForcedTalk".
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("title", desc);
            jsonBody.put("isForcedTalk", timingMode);
            jsonBody.put("token", AppUtil.prefs.getToken());

            request(HttpMethod.PUT, "talk/upload", jsonBody, callback, TalkResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param callback
     */
    public void updateAuth(ResponseCallback<AccountResponse> callback) {
        // The body holds only the stored token, sent by PUT to the same "auth" path requestAuth
        // uses with POST.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("token", AppUtil.prefs.getToken());

            request(HttpMethod.PUT, "auth", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }

    /**
     * @param phoneNumber
     * @param hash
     * @param callback
     */
    public void requestAuthCode(String phoneNumber, String hash, ResponseCallback<AccountResponse> callback) {
        // Sends the phone, stored uid, a fixed device value and the given hash.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("phone", phoneNumber);
            jsonBody.put("uid", AppUtil.prefs.getUserId());
            jsonBody.put("device", "android");
            jsonBody.put("hash", hash);

            request(HttpMethod.POST, "auth/request", jsonBody, callback, AccountResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(false, null);
        }
    }
}
