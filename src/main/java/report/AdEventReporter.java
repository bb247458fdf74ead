package report;

import android.content.Context;

import api.AdRequester;

/**
 * Sends the ad events (impression, click, session, display) to the ad server.
 */
public class AdEventReporter {

    /**
     * source is not sent; only the context and the pairs reach AdRequester.
     */
    public static void sendImpression(BannerViewCallbacks source, Context context, String sessionId, String mediaScriptNo, String adrtsId, String impUrl) {
        send(context, "report/impression", "sessionId", sessionId, "mediaScriptNo", mediaScriptNo, "adrtsId", adrtsId, "url", impUrl);
    }

    public static void sendClick(BannerViewCallbacks source, Context context, String sessionId, String mediaScriptNo, String adrtsId, String clkUrl) {
        send(context, "report/click", "sessionId", sessionId, "mediaScriptNo", mediaScriptNo, "adrtsId", adrtsId, "url", clkUrl);
    }

    /**
     * A session report has no sessionId; impression and click do.
     */
    public static void sendSession(BannerViewCallbacks source, Context context, String mediaScriptNo, String adrtsId, String algoId) {
        send(context, "report/session", "mediaScriptNo", mediaScriptNo, "adrtsId", adrtsId, "algoId", algoId);
    }

    public static void sendDisplay(BannerViewCallbacks source, Context context, String algoId, String mediaScriptNo) {
        send(context, "report/display", "algoId", algoId, "mediaScriptNo", mediaScriptNo);
    }

    /**
     * params alternate name and value, so keep them in pairs and in order.
     */
    private static void send(Context context, String path, String... params) {
        // No callback is passed, so the reply to a report is not seen here.
        AdRequester.get(context, path, null, params);
    }
}
