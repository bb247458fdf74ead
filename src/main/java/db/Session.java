package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.chat.ychat.util.AppUtil;

/**
 * The local chat store: every message of every room, kept in SQLite with its read flag.
 */
public class Session {
    private static SQLiteOpenHelper helper;

    private static SQLiteDatabase db() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(AppUtil.appContext, "chat.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE chat (chatId INTEGER PRIMARY KEY AUTOINCREMENT, channelId TEXT,"
                            + " isRead INTEGER DEFAULT 0)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Empties the store, as when the account is deleted. */
    public static void clear() {
        db().delete("chat", null, null);
    }

    /** The number of unread messages in all rooms, for the launcher badge. */
    public static int getBadgeCount() {
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM chat WHERE isRead = ?", new String[]{"0"})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
