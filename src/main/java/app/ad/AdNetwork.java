/*
 * Picks the ad network from the start of a sort-list string, with NONE as the fallback. toString
 * returns the key, which for NONE is "none" rather than the constant name.
 */
package app.ad;

public enum AdNetwork {
    KAKAO_BIZ("KAKAO_BIZ"),
    KAKAO_ADFIT("KAKAO_ADFIT"),
    ADOP_BIDMAD("ADOP_BIDMAD"),
    ADMOB("ADMOB"),
    COUPANGSDK("COUPANGSDK"),
    NONE("none")
    ;

    private String key = "none";

    AdNetwork(String key) {
        this.key = key;
    }

    /**
     * The prefix tests run in the listed order and the first match wins. For example, "ADMOB_2"
     * gives ADMOB, but lower-case "admob" gives NONE.
     */
    public static AdNetwork fromPrefix(String prefix) {
        if (prefix.startsWith("KAKAO_BIZ")){
            return KAKAO_BIZ;
        }
        if (prefix.startsWith("KAKAO_ADFIT")){
            return KAKAO_ADFIT;
        }
        if (prefix.startsWith("ADOP_BIDMAD")){
            return ADOP_BIDMAD;
        }
        if (prefix.startsWith("COUPANGSDK")){
            return COUPANGSDK;
        }
        if (prefix.startsWith("ADMOB")){
            return ADMOB;
        }
        return AdNetwork.NONE;
    }

    public String toString() {
        return key;
    }

}
