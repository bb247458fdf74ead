/*
 * Holds a mobile ad's image URLs, one per pixel size, plus the base product image, and picks one
 * URL per placement by a fixed fallback order. Missing keys read as "". isBlank treats null, empty
 * and the text "null" alike.
 */
package app.ad;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MobileAd {

    private String image250x250 = null;
    private String image120x600 = null;
    private String image728x90 = null;
    private String image320x100 = null;
    private String image160x600 = null;
    private String image300x250 = null;
    private String image320x480 = null;
    private String imageBase = null;

    public MobileAd(JSONObject jsonObject, String imgBase) {
        imageBase = imgBase;
        image250x250 = jsonObject.optString("mImg250_250", "");
        image120x600 = jsonObject.optString("mImg120_600", "");
        image728x90 = jsonObject.optString("mImg728_90", "");
        image320x100 = jsonObject.optString("mImg320_100", "");
        image160x600 = jsonObject.optString("mImg160_600", "");
        image300x250 = jsonObject.optString("mImg300_250", "");
        image320x480 = jsonObject.optString("mImg320_480", "");
    }


    private boolean isBlank(String s){
        return s == null || TextUtils.equals(s, "null") || s.isEmpty();
    }

    /**
     * Always returns three entries in this order: the 300x250 image when kind is "BANNER_300x250"
     * and the 728x90 image otherwise, then 250x250, then the base image. Entries are not checked
     * for blankness, so some may be empty.
     */
    public ArrayList<String> getImageUrls(String kind){
        ArrayList<String> list = new ArrayList<>();
        list.add(TextUtils.equals(kind, "BANNER_300x250") ? image300x250 : image728x90);
        list.add(image250x250);
        list.add(imageBase);
        return list;
    }

    /**
     * Falls back from 320x100 to 250x250, then 300x250, then the base image. For example, if only
     * 300x250 is set, that URL is returned.
     */
    public String getBannerUrl(){
        if (!isBlank(image320x100)){
            return image320x100;
        }
        if (!isBlank(image250x250)){
            return image250x250;
        }
        if (!isBlank(image300x250)){
            return image300x250;
        }
        return imageBase;
    }

    /**
     * Only the 320x480 image serves an interstitial. There is no fallback to the base image, so ""
     * means none.
     */
    public String getInterstitialUrl(){
        if (!isBlank(image320x480)){
            return image320x480;
        }
        return "";
    }

    /**
     * Same order as getBannerUrl, but without the 320x100 step.
     */
    public String getDefaultUrl() {
        if (!isBlank(image250x250)){
            return image250x250;
        }
        if (!isBlank(image300x250)){
            return image300x250;
        }
        return imageBase;
    }

    /**
     * True only when format is exactly "BANNER_320x100" and that image is present; any other
     * format gives false.
     */
    public boolean hasBanner320x100(String format) {
        if (format.equals("BANNER_320x100")){
            return !isBlank(image320x100);
        }
        return false;
    }
}
