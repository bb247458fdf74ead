package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.chat.ychat.model.ReportTalkEnty;
import com.chat.ychat.util.AppUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The talks I reported or hid, kept on the device so that the lists leave them out.
 */
public class ReportedTalkStore {

    private static SharedPreferences prefs() {
        return AppUtil.appContext.getSharedPreferences("reported_talks", Context.MODE_PRIVATE);
    }

    public static List<ReportTalkEnty> getAll() {
        // No stored list yet reads as "[]", the empty list.
        List<ReportTalkEnty> all = new Gson().fromJson(prefs().getString("talks", "[]"),
                new TypeToken<List<ReportTalkEnty>>() {}.getType());
        // Gson gives null for a stored "null"; that becomes an empty list too.
        return all == null ? new ArrayList<>() : all;
    }

    /** Keeps a talk; returns how many are kept. */
    public static long insert(String uid, String title) {
        // Reads and rewrites the whole list; duplicates are kept, and the count includes them.
        List<ReportTalkEnty> all = getAll();
        ReportTalkEnty entry = new ReportTalkEnty();
        entry.uid = uid;
        entry.title = title;
        all.add(entry);
        // apply updates the in-memory prefs at once, so an immediate getAll already sees the
        // entry.
        prefs().edit().putString("talks", new Gson().toJson(all)).apply();
        // The size after adding, e.g. 1 after the first insert.
        return all.size();
    }
}
