/*
 * Wraps a single-zone ad response. It keeps the raw JSON for getRawJson and copies code and
 * message. It builds an AdZone only when "data" is an object, so getAdZone otherwise returns null.
 */
package app.ad;

import org.json.JSONObject;

public class AdResponse {
    private JSONObject rawJson = null;

    private String code = "";
    private String message = "";
    private AdZone adZone = null;

    public AdResponse(JSONObject body){
        rawJson = body;
        code = body.optString("code","");
        message = body.optString("message", "");

        final JSONObject dataBody = body.optJSONObject("data");
        if (dataBody != null) {
            adZone = new AdZone(dataBody);
        }
    }

    public AdZone getAdZone() {
        return adZone;
    }

    public String getRawJson() {
        return rawJson.toString();
    }

    /**
     * Success means the code is exactly "0000"; a missing code reads as "" and counts as failure.
     */
    public boolean isSuccess(){
        return code != null && code.equals("0000");
    }

}
