/*
 * Parses one ad zone: scalar settings with empty or zero defaults, plus a "data" array turned into
 * AdItem objects, the first of which getFirstItem returns.
 */
package app.ad;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdZone {
    private String zone = "";
    private String adType = "";
    private int adCount = 0;
    private String logoDefault = "";
    private String logoSub = "";
    private String logoUrl = "";
    private String siteUrl = "";
    private String impUrl = "";
    /**
     * Stays null when the JSON has no "data" array. Otherwise it holds one AdItem for each array
     * element that is a JSON object; other elements are skipped.
     */
    private List<AdItem> items = null;

    public AdZone(JSONObject body){
        zone = body.optString("zone", "");
        adType = body.optString("adType", "");
        adCount = body.optInt("adCnt", 0);
        logoDefault = body.optString("logoDefault", "");
        logoSub = body.optString("logoSub", "");
        logoUrl = body.optString("logoUrl", "");
        siteUrl = body.optString("siteUrl", "");
        impUrl = body.optString("impUrl", "");

        JSONArray dataArr = body.optJSONArray("data");
        if (dataArr != null){
            List<AdItem> newItems = new ArrayList<>();
            for (int i = 0; i < dataArr.length(); i++ ){
                JSONObject itemObj = dataArr.optJSONObject(i);
                if (itemObj != null){
                    newItems.add(new AdItem(itemObj));
                }
            }
            items = newItems;
        }
    }

    /**
     * Returns null for a missing list and for an empty one alike, so callers need only one null
     * check.
     */
    public AdItem getFirstItem() {
        if (items != null && items.size() > 0){
            return items.get(0);
        }
        return null;
    }

    public String getImpUrl() {
        return impUrl;
    }

    public String getLogoDefault() {
        return logoDefault;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
