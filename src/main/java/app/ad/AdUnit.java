/*
 * Describes one ad unit from JSON, taking its network from the sort-list prefix and its SdkType
 * from the sdkType code.
 */
package app.ad;

import org.json.JSONObject;

public class AdUnit {
    public AdNetwork network = AdNetwork.NONE;
    public SdkType sdkType = SdkType.NONE;

    public String sortList = "";
    public String unitId = "";
    public String sdkTypeCode = "";

    public AdUnit(JSONObject unitObj){
        sortList = unitObj.optString("sortlist", "");
        unitId = unitObj.optString("unitId", "");
        sdkTypeCode = unitObj.optString("sdkType", "");
        network = AdNetwork.fromPrefix(sortList);
        sdkType = SdkType.fromCode(sdkTypeCode);
    }

    /**
     * SDK units sort by network key, so "KAKAO_ADFIT_1" sorts as "KAKAO_ADFIT". Every other type
     * sorts by the raw sort list.
     */
    public String getSortKey() {
        if (sdkType == SdkType.SDK){
            return network.toString();
        } else {
            return sortList;
        }
    }
}
