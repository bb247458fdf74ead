/*
 * Maps an ad unit's text type codes to constants. The static block fills codeMap once from the
 * code of each constant, and it runs after all four constants are constructed.
 */
package app.ad;

import java.util.HashMap;
import java.util.Map;

public enum SdkType {
    Script("01"),
    JSON("02"),
    SDK("03"),
    NONE("-9999")
    ;

    private static final Map<String, SdkType> codeMap = new HashMap<>();

    static {
        for (SdkType sdkType : SdkType.values()) {
            codeMap.put(sdkType.code, sdkType);
        }
    }

    private String code = "-9999";
    SdkType(String c){
        code = c;
    }

    /**
     * The match is on the exact text, so "03" gives SDK while "3" gives NONE; unknown codes and
     * null also give NONE.
     */
    public static SdkType fromCode(String code) {
        SdkType sdkType = codeMap.get(code);
        return sdkType == null ? SdkType.NONE : sdkType;
    }

    public String toString() {
        return code;
    }

}
