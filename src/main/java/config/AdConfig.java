package config;

import org.json.JSONObject;

import app.ad.AdNetwork;

/**
 * The config that an adapter keeps: its network and, for an ad it does not render itself, the raw
 * ad JSON that the ending popup shows.
 */
public class AdConfig {
    public AdNetwork adNetwork = AdNetwork.NONE;
    public String rawJson;
    public String networkName;

    /** Whether the ad's zone names a default logo to show. */
    public boolean isLogoVisible() {
        try {
            // Null or malformed rawJson, a missing data object, or an empty or absent logoDefault
            // all give false.
            return !new JSONObject(rawJson).getJSONObject("data").optString("logoDefault").isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
