/*
 * Checks which ad SDKs are present in the app by looking up one class per SDK and records each
 * result in a static map keyed by adapter name. verifyIntegration fills that map, and isVerified
 * later reduces a loose adapter name to one of its keys and reads the stored flag.
 * verifyIntegration must therefore run before isVerified, and each run replaces every earlier
 * result.
 */
package app.adloader;

import adapter.coupang.AdapterBase;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class AdIntegrationHelper {
    /**
     * Null until verifyIntegration first runs, then replaced by a new map on every call, so it
     * holds only the latest check.
     */
    public static HashMap<String, Boolean> verifiedAdapters;

    public static void verifyIntegration(Context context) {
        AdapterBase scriptAdapter = new AdapterBase("SCRIPT", "", true);
        AdapterBase jsonAdapter = new AdapterBase("JSON", "", true);
        // KAKAO_BIZ and KAKAO_ADFIT look up the same class, so they always get the same result.
        AdapterBase kakaoBizAdapter = new AdapterBase("KAKAO_BIZ", "com.kakao.adfit.AdFitSdk", true);
        AdapterBase adfitAdapter = new AdapterBase("KAKAO_ADFIT", "com.kakao.adfit.AdFitSdk", true);
        AdapterBase bidmadAdapter = new AdapterBase("ADOP_BIDMAD", "ad.helper.openbidding.BidmadCommon", true);
        AdapterBase admobAdapter = new AdapterBase("ADMOB", "com.google.android.gms.ads.AdView", true);
        AdapterBase coupangAdapter = new AdapterBase("COUPANGSDK", "com.coupang.ads.viewmodels.AdsViewModel", true);

        ArrayList<AdapterBase> adapters = new ArrayList<>() {{
            add(scriptAdapter);
            add(jsonAdapter);
            add(kakaoBizAdapter);
            add(bidmadAdapter);
            add(adfitAdapter);
            add(admobAdapter);
            add(coupangAdapter);
        }};

        verifiedAdapters = new HashMap<>();

        Log.i("IntegrationHelper", "Verifying Integration:");

        for (AdapterBase adapter : adapters) {
            boolean isVerified = true;
            AdLogger.log("IntegrationHelper", "--------------- "+adapter.getName()+" --------------");
            // The class lookup runs only when needsClassCheck() is true; otherwise the adapter
            // counts as verified without any check.
            if (adapter.needsClassCheck() && !verifyAdapter(adapter)) {
                isVerified = false;
            }
            if(isVerified) {
                AdLogger.log("IntegrationHelper", ">>>> "+adapter.getName()+" - VERIFIED");
            }
            else {
                AdLogger.log("IntegrationHelper", ">>>> "+adapter.getName()+" - NOT VERIFIED");
            }
            // setVerified marks only these local instances; other code sees the result through the
            // map, by way of isVerified.
            verifiedAdapters.put(adapter.getName(), isVerified);
            adapter.setVerified(isVerified);
        }
    }

    private static void logAdapterResult(String adapterName, boolean isVerified) {
        if(isVerified) {
            AdLogger.log("IntegrationHelper", adapterName+" - VERIFIED");
        }
        else {
            AdLogger.log("IntegrationHelper", adapterName+" - MISSING");
        }
    }

    private static void logVerifiedResult(String adapterName, boolean isVerified) {
        if(isVerified) {
            AdLogger.log("IntegrationHelper", adapterName+" - VERIFIED");
        }
        else {
            AdLogger.log("IntegrationHelper", adapterName+" - NOT VERIFIED");
        }
    }

    /**
     * Returns true for SCRIPT and JSON before any lookup, so those two write no result line. For
     * any other adapter, Class.forName throws ClassNotFoundException when the SDK class is absent,
     * which gives false. Both outcomes are logged under the generic label "Adapter".
     */
    private static boolean verifyAdapter(AdapterBase adapter) {
        boolean isAdapterFound = true;
        try {
            if (adapter.getName().equalsIgnoreCase("SCRIPT") ||
                    adapter.getName().equalsIgnoreCase("JSON")
            ) {
                return true;
            }
            Class.forName(adapter.getClassName());
        } catch (ClassNotFoundException classException) {
            isAdapterFound = false;
        }

        if (!isAdapterFound) {
            logAdapterResult("Adapter", isAdapterFound);
        } else
            logVerifiedResult("Adapter", isAdapterFound);

        return isAdapterFound;
    }

    /**
     * Returns false for a null or empty name, and true for a name that matches none of the five
     * SDK networks, such as "script". The first branch whose lowercased key is contained in the
     * lowercased name wins: "kakao_adfit_banner" gives KAKAO_ADFIT. A network that was never
     * stored in the map gives false.
     */
    public static boolean isVerified(String adapterName) {
        boolean verified = false;
        if (TextUtils.isEmpty(adapterName)) {
            return verified;
        }

        String adNetwork = "";
        if (adapterName.equalsIgnoreCase("KAKAO_BIZ".toLowerCase())
                || adapterName.toLowerCase().contains("KAKAO_BIZ".toLowerCase())) { //KAKAO_BIZ
            adNetwork = "KAKAO_BIZ";
        } else if (adapterName.equalsIgnoreCase("KAKAO_ADFIT".toLowerCase())
                || adapterName.toLowerCase().contains("KAKAO_ADFIT".toLowerCase())) { //KAKAO_ADFIT
            adNetwork = "KAKAO_ADFIT";
        } else if (adapterName.equalsIgnoreCase("ADOP_BIDMAD".toLowerCase())
                || adapterName.toLowerCase().contains("ADOP_BIDMAD".toLowerCase())) { //BIDMAD
            adNetwork = "ADOP_BIDMAD";
        } else if (adapterName.equalsIgnoreCase("COUPANGSDK".toLowerCase())
                || adapterName.toLowerCase().contains("COUPANGSDK".toLowerCase())) { //COUPANGSDK
            adNetwork = "COUPANGSDK";
        } else if (adapterName.equalsIgnoreCase("ADMOB".toLowerCase())
                || adapterName.toLowerCase().contains("ADMOB".toLowerCase())) { //ADMOB
            adNetwork = "ADMOB";
        } else {
            return true;
        }

        Object o = verifiedAdapters.get(adNetwork);
        if(o != null) {
            verified = (boolean) o;
        }

        return verified;
    }
}
