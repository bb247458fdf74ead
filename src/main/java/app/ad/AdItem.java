/*
 * Turns one ad item JSON object into a model. The constructor reads each known key with optString,
 * falling back to an empty string, and builds a nested MobileAd when a "mobile" object is present.
 * The getters pass values through isBlank, so callers get "" instead of null or the literal text
 * "null". getThumbnailUrl and getButtonLabel work out display values from the custom fields,
 * falling back to MobileAd images or a fixed label.
 */
package app.ad;

import android.text.TextUtils;

import org.json.JSONObject;

public class AdItem {

    private String productCode = null;
    private String productName = null;
    private String productImage = null;
    private String productUrl = null;
    private String advertiserLogoDefault = null;
    private String advertiserLogoSub = null;
    private String advertiserName = null;
    private String advertiserTitle = null;
    private String advertiserUrl = null;
    private String description = null;
    private String webDescription = null;
    private String adDescription1 = null;
    private String adDescription2 = null;
    private String adDescription3 = null;
    private String productImageBackground = null;
    private String remarks = null;
    private String discountRate = null;
    private String discountPrice = null;
    private String price = null;
    private String customField01 = null;
    private String customField02 = null;
    private String customField03 = null;
    private String customField04 = null;
    private String customField05 = null;
    private String customField06 = null;
    private String customField07 = null;
    private String customField08 = null;
    private String customField09 = null;
    private String customField10 = null;

    /**
     * Every key falls back to "", so a missing key never leaves a field null. A key holding a
     * number or boolean is stored as its string form.
     */
    public AdItem(JSONObject body) {
        productCode = body.optString("pCode", "");
        productName = body.optString("pNm", "");
        productImage = body.optString("pImg", "");
        productUrl = body.optString("pUrl", "");
        advertiserLogoDefault = body.optString("aLogoDefault", "");
        advertiserLogoSub = body.optString("aLogoSub", "");
        advertiserName = body.optString("aNm", "");
        advertiserTitle = body.optString("aTitle", "");
        advertiserUrl = body.optString("aUrl", "");
        description = body.optString("desc", "");
        webDescription = body.optString("descWeb", "");
        adDescription1 = body.optString("aDesc1", "");
        adDescription2 = body.optString("aDesc2", "");
        adDescription3 = body.optString("aDesc3", "");
        productImageBackground = body.optString("pImgBkg", "");
        remarks = body.optString("remarks", "");
        discountRate = body.optString("dcRate", "");
        discountPrice = body.optString("pDcPrice", "");
        price = body.optString("pPrice", "");
        customField01 = body.optString("custom01", "");
        customField02 = body.optString("custom02", "");
        customField03 = body.optString("custom03", "");
        customField04 = body.optString("custom04", "");
        customField05 = body.optString("custom05", "");
        customField06 = body.optString("custom06", "");
        customField07 = body.optString("custom07", "");
        customField08 = body.optString("custom08", "");
        customField09 = body.optString("custom09", "");
        customField10 = body.optString("custom10", "");

        // productImage is handed on so that MobileAd can fall back to the product image when its
        // sized images are blank.
        JSONObject mobileJson = body.optJSONObject("mobile");
        if (mobileJson != null){
            mobileAd = new MobileAd(mobileJson, productImage);
        }
    }

    /**
     * True for null, for empty, and for the literal text "null", which optString can return for a
     * JSON null value. Each getter maps all three to "".
     */
    private boolean isBlank(String s){
        return s == null || TextUtils.equals(s, "null") || s.isEmpty();
    }

    /**
     * Although this field is declared after the constructor, its null initialiser runs before the
     * constructor body. The MobileAd built there is therefore kept. The field stays null when the
     * item has no "mobile" object.
     */
    private MobileAd mobileAd = null;

     public MobileAd getMobileAd() {
        return mobileAd;
     }

    /**
     * The link type is stored in custom02. A blank value comes back as "", which getButtonLabel
     * treats like any type other than "02".
     */
    public String getLinkType() {
        return getCustomField02();
    }

    // Link type "02" (or "2") shows the custom03 text; any other type gets the default label.
    public String getButtonLabel() {
        String linkType = getLinkType();
        String customField03Value = getCustomField03();

        return TextUtils.equals(linkType, "02") || TextUtils.equals(linkType, "2") ? customField03Value : "바로가기";
    }

    /**
     * This and the getters below return "" for blank values, so callers can show or compare the
     * result without a null check.
     */
    public String getCustomField02() {
        if (isBlank(customField02)){
            return "";
        } else {
            return customField02;
        }
    }

    public String getCustomField03() {
        if (isBlank(customField03)){
            return "";
        } else {
            return customField03;
        }
    }

    public String getCustomField08() {
        if (isBlank(customField08)){
            return "";
        } else {
            return customField08;
        }
    }

    public String getCustomField09() {
        if (isBlank(customField09)){
            return "";
        } else {
            return customField09;
        }
    }

    public String getDescription() {
        if (isBlank(description)){
            return "";
        } else {
            return description;
        }
    }

    /**
     * Takes the first non-blank of custom05, then custom04, then the mobile 320x480 image. For
     * example, custom05 "null" with custom04 "a.png" gives "a.png". With both custom fields blank
     * and no mobile object, the result is "". The mobile step can also yield "" when its
     * interstitial image is blank.
     */
    public String getThumbnailUrl() {
        if (!isBlank(customField05)){
            return customField05;
        }
        if (!isBlank(customField04)){
            return customField04;
        }
        if (mobileAd != null){
            return mobileAd.getInterstitialUrl();
        }
        return "";
    }

    public String getAdDescription3() {
        if (isBlank(adDescription3)){
            return "";
        } else {
            return adDescription3;
        }
    }

    public String getAdvertiserLogoDefault() {
        if (isBlank(advertiserLogoDefault)){
            return "";
        } else {
            return advertiserLogoDefault;
        }
    }

    public String getAdvertiserLogoSub() {
        if (isBlank(advertiserLogoSub)){
            return "";
        } else {
            return advertiserLogoSub;
        }
    }

    public String getAdvertiserTitle() {
        if (isBlank(advertiserTitle)){
            return "";
        } else {
            return advertiserTitle;
        }
    }

    public String getProductCode() {
        if (isBlank(productCode)){
            return "";
        } else {
            return productCode;
        }
    }

    public String getProductImage() {
        if (isBlank(productImage)){
            return "";
        } else {
            return productImage;
        }
    }

    public String getProductName() {
        if (isBlank(productName)){
            return "";
        } else {
            return productName;
        }
    }

    public String getPrice() {
        if (isBlank(price)){
            return "";
        } else {
            return price;
        }
    }


    public String getProductUrl() {
        if (isBlank(productUrl)){
            return "";
        } else {
            return productUrl;
        }
    }
}
