package app.ad;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ad unit of the ad-list response: its zone and refresh interval in seconds.
 */
public class AdEntry {
    public String zone = "";
    /**
     * -999 is the value when the JSON has no usable refreshInterval.
     */
    public int refreshInterval = -999;

    public AdEntry(JSONObject body) {
        zone = body.optString("zone", "");
        refreshInterval = body.optInt("refreshInterval", -999);
    }

    public static ArrayList<AdEntry> fromJsonArray(JSONArray array) {
        ArrayList<AdEntry> entries = new ArrayList<>();
        // A null array gives an empty list; elements that are not objects are skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject body = array.optJSONObject(i);
            if (body != null) entries.add(new AdEntry(body));
        }
        return entries;
    }
}
