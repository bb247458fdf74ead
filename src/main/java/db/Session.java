package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.util.AppUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The local chat store: every message of every room, kept in SQLite with its read flag. A room is
 * its channel id; the badge counts the unread messages.
 */
public class Session {
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    private static SQLiteDatabase db() {
        // The helper is rebuilt whenever AppUtil.appContext is a different object, so it never
        // outlives the context it was made with.
        if (helper == null || helperContext != AppUtil.appContext) {
            helperContext = AppUtil.appContext;
            // The file is chat.db with schema version 1.
            helper = new SQLiteOpenHelper(AppUtil.appContext, "chat.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // isRead defaults to 0, so a row inserted without it counts as unread.
                    db.execSQL("CREATE TABLE chat (chatId INTEGER PRIMARY KEY AUTOINCREMENT, channelId TEXT,"
                            + " otherUid TEXT, nickname TEXT, nickAge TEXT, gender INTEGER, location TEXT, msg TEXT,"
                            + " msgContentType INTEGER, isMine INTEGER, sendDate TEXT, isRead INTEGER DEFAULT 0)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // SQLiteOpenHelper keeps the database open, so repeated calls reuse one connection.
        return helper.getWritableDatabase();
    }

    /** Keeps a message; returns its local id. */
    public static int saveChat(ChatEntry entry) {
        ContentValues values = new ContentValues();
        values.put("channelId", entry.channelId);
        values.put("otherUid", entry.otherUid);
        values.put("nickname", entry.nickname);
        values.put("nickAge", entry.nickAge);
        values.put("gender", entry.gender);
        values.put("location", entry.location);
        values.put("msg", entry.msg);
        values.put("msgContentType", entry.msgContentType);
        values.put("isMine", entry.isMine);
        values.put("sendDate", entry.sendDate);
        // Messages of my own are always stored as read, so they never count toward the badge.
        values.put("isRead", entry.isRead || entry.isMine == 1 ? 1 : 0);
        // insert returns -1 when it fails, and then chatId becomes -1.
        entry.chatId = (int) db().insert("chat", null, values);
        return entry.chatId;
    }

    private static ChatEntry read(Cursor c) {
        ChatEntry entry = new ChatEntry();
        entry.chatId = c.getInt(c.getColumnIndexOrThrow("chatId"));
        entry.channelId = c.getString(c.getColumnIndexOrThrow("channelId"));
        entry.otherUid = c.getString(c.getColumnIndexOrThrow("otherUid"));
        entry.nickname = c.getString(c.getColumnIndexOrThrow("nickname"));
        entry.nickAge = c.getString(c.getColumnIndexOrThrow("nickAge"));
        entry.gender = c.getInt(c.getColumnIndexOrThrow("gender"));
        entry.location = c.getString(c.getColumnIndexOrThrow("location"));
        entry.msg = c.getString(c.getColumnIndexOrThrow("msg"));
        entry.msgContentType = c.getInt(c.getColumnIndexOrThrow("msgContentType"));
        entry.isMine = c.getInt(c.getColumnIndexOrThrow("isMine"));
        entry.sendDate = c.getString(c.getColumnIndexOrThrow("sendDate"));
        entry.isRead = c.getInt(c.getColumnIndexOrThrow("isRead")) == 1;
        // Only the room query has unreadCount. Elsewhere getColumnIndex gives -1 and the field
        // keeps its default.
        int unread = c.getColumnIndex("unreadCount");
        if (unread >= 0) entry.unreadCount = c.getInt(unread);
        return entry;
    }

    private static List<ChatEntry> query(String sql, String... args) {
        List<ChatEntry> list = new ArrayList<>();
        // The cursor closes even when read throws.
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) list.add(read(c));
        }
        return list;
    }

    /** The messages of a room after the given local id (-1: all), oldest first. */
    public static List<ChatEntry> getChats(String channelId, int afterChatId) {
        // The id is bound as text, but the INTEGER affinity of chatId makes the comparison
        // numeric. With -1, every row of the room matches.
        return query("SELECT * FROM chat WHERE channelId = ? AND chatId > ? ORDER BY chatId",
                channelId, String.valueOf(afterChatId));
    }

    /** The rooms, newest first, each as its last message with its unread count; friends only when given. */
    public static List<ChatEntry> getChats(Collection<String> friends) {
        // Each room is represented by its row with the highest chatId, which is its newest
        // message. unreadCount covers every row of that channel with isRead = 0.
        List<ChatEntry> rooms = query("SELECT c.*, (SELECT COUNT(*) FROM chat u WHERE u.channelId = c.channelId"
                + " AND u.isRead = 0) AS unreadCount FROM chat c WHERE c.chatId IN"
                + " (SELECT MAX(chatId) FROM chat GROUP BY channelId) ORDER BY c.chatId DESC");
        // Filtering happens in memory. Null keeps every room, and an empty set keeps none.
        if (friends != null) rooms.removeIf(room -> !friends.contains(room.otherUid));
        return rooms;
    }

    /** The last message of a room, or null. */
    public static ChatEntry findChat(String channelId) {
        List<ChatEntry> list = query("SELECT * FROM chat WHERE channelId = ? ORDER BY chatId DESC LIMIT 1", channelId);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The texts of the last messages of a room, the other user's only when fromOther is 1, oldest first. */
    public static String getRecentMessage(int count, String channelId, int fromOther) {
        // Only rows with msgContentType 0 are joined. The newest count rows are taken, and a room
        // with no match gives "".
        List<ChatEntry> list = query("SELECT * FROM chat WHERE channelId = ? AND msgContentType = 0"
                + " AND (? = 0 OR isMine = 0) ORDER BY chatId DESC LIMIT ?", channelId, String.valueOf(fromOther),
                String.valueOf(count));
        // The query returns newest first, so the list is flipped to put the oldest first. For
        // matches a, b, c, d and a count of 3, the result is "b\nc\nd".
        Collections.reverse(list);
        StringBuilder text = new StringBuilder();
        for (ChatEntry entry : list) {
            if (text.length() > 0) text.append('\n');
            text.append(entry.msg);
        }
        return text.toString();
    }

    public static void markRead(String channelId) {
        ContentValues values = new ContentValues();
        values.put("isRead", 1);
        // Every row of the room is marked read, including my own.
        db().update("chat", values, "channelId = ?", new String[]{channelId});
    }

    public static void markAllRead() {
        ContentValues values = new ContentValues();
        values.put("isRead", 1);
        db().update("chat", values, null, null);
    }

    public static void deleteChat(int chatId) {
        // If the room's newest message is deleted, getChats shows the one before it.
        db().delete("chat", "chatId = ?", new String[]{String.valueOf(chatId)});
    }

    /** Deletes a room with all its messages. */
    public static void removeChannel(String channelId) {
        // Once its rows are gone, the room no longer appears in getChats or findChat.
        db().delete("chat", "channelId = ?", new String[]{channelId});
    }

    /** Empties the store, as when the account is deleted. */
    public static void clear() {
        db().delete("chat", null, null);
    }

    /** The number of unread messages in all rooms, for the launcher badge. */
    public static int getBadgeCount() {
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM chat WHERE isRead = ?", new String[]{"0"})) {
            // COUNT always returns one row, so an empty table gives 0.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
