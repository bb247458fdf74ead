package com.chat.ychat.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One message of the local chat store, with the room it belongs to and the other user of that
 * room. isMine: 1 my message, 0 the other user's, 2 a support or notice message.
 */
public class ChatEntry implements Serializable {
    /**
     * -1 by default, for an entry not yet given an id.
     */
    public int chatId = -1;
    public String channelId;
    public String otherUid;
    public String nickname;
    public String nickAge;
    public int gender;
    /** The other user's position, "lat|lng". */
    public String location;
    /** The distance to the other user as shown; worked out once per screen. */
    public String locationString;
    public String msg;
    /** 0 text, 1 picture (msg is the image id). */
    public int msgContentType;
    public int isMine;
    public String sendDate;
    public boolean isRead;
    /** For a room: its unread messages. */
    public int unreadCount;

    public boolean isMan() {
        // Only 0 counts as a man; any other gender value reads as not.
        return gender == 0;
    }

    public static String now() {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(new Date());
    }

    /** My message in the room of chat. */
    public static ChatEntry getEnty(ChatEntry chat, String channelId, int msgContentType, String msg) {
        ChatEntry entry = new ChatEntry();
        entry.channelId = channelId;
        entry.otherUid = chat.otherUid;
        entry.nickname = chat.nickname;
        entry.nickAge = chat.nickAge;
        entry.gender = chat.gender;
        entry.location = chat.location;
        entry.msgContentType = msgContentType;
        entry.msg = msg;
        entry.isMine = 1;
        // My own messages are always created already read.
        entry.isRead = true;
        entry.sendDate = now();
        return entry;
    }

    /** My first message to a talk's poster, in the room the backend opened. */
    public static ChatEntry getEnty(TalkListResponse.TalkDto talk, String channelId, String sendDate, String msg) {
        // Position 0,0 is passed and then cleared to null, so a talk room stores no position.
        ChatEntry entry = getEnty(talk.nickname, talk.uid, 0, 0, channelId, sendDate, msg);
        entry.gender = talk.gender;
        // For example, nickname A, gender 1 and age 25 give A( followed by the gender-1 label,
        // then 25세).
        entry.nickAge = talk.nickname + "(" + (talk.gender == 0 ? "남" : "여") + talk.age + "세)";
        entry.location = null;
        return entry;
    }

    /** My first message to a user, in the room the backend opened. */
    public static ChatEntry getEnty(String nickname, String otherUid, double latitude, double longitude,
                                    String channelId, String sendDate, String msg) {
        ChatEntry entry = new ChatEntry();
        entry.channelId = channelId;
        entry.otherUid = otherUid;
        entry.nickname = nickname;
        // nickAge starts as the nickname alone; the talk overload overwrites it.
        entry.nickAge = nickname;
        // Latitude 37.5 and longitude 127.0 give "37.5|127.0".
        entry.location = latitude + "|" + longitude;
        entry.msg = msg;
        entry.isMine = 1;
        entry.isRead = true;
        entry.sendDate = sendDate;
        return entry;
    }

    /** My message to the support desk, in the room the backend opened with its support user. */
    public static ChatEntry getSupportEnty(UserPublicInfo user, String channelId, String sendDate, String msg) {
        ChatEntry entry = new ChatEntry();
        entry.channelId = channelId;
        entry.otherUid = user.uid;
        entry.nickname = user.nickname;
        entry.nickAge = user.nickname;
        entry.gender = user.gender;
        entry.msg = msg;
        // 2 marks a support message, even though the user wrote it.
        entry.isMine = 2;
        entry.isRead = true;
        entry.sendDate = sendDate;
        return entry;
    }
}
