/*
 * Parses a list response: code and message come straight from the JSON, and the "data" array
 * becomes AdEntry objects that findEntry searches by zone.
 */
package app.ad;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdListResponse {
    public String code = "";
    public String message = "";
    ArrayList<AdEntry> entries = new ArrayList<>();

    public AdListResponse(JSONObject body) {
        code = body.optString("code","");
        message = body.optString("message", "");
        entries = AdEntry.fromJsonArray(body.optJSONArray("data"));
    }

    /**
     * Scans in list order and returns the first entry whose zone equals the argument, or null when
     * none matches.
     */
    public AdEntry findEntry(String zone) {
        for(AdEntry entry : entries) {
            if(TextUtils.equals(entry.zone, zone)){
                return entry;
            }
        }
        return null;
    }
}
