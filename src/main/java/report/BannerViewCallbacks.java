package report;

import android.content.Context;

/**
 * The ad events that a banner or popup reports, through AdEventReporter.
 */
public interface BannerViewCallbacks {

    /**
     * Each default passes the implementer as source, so implementing this interface is enough to
     * report.
     */
    default void reportImpression(Context context, String sessionId, String mediaScriptNo, String adrtsId, String impUrl) {
        AdEventReporter.sendImpression(this, context, sessionId, mediaScriptNo, adrtsId, impUrl);
    }

    default void reportClick(Context context, String sessionId, String mediaScriptNo, String adrtsId, String clkUrl) {
        AdEventReporter.sendClick(this, context, sessionId, mediaScriptNo, adrtsId, clkUrl);
    }

    /**
     * Takes no sessionId, unlike impression and click.
     */
    default void reportSession(Context context, String mediaScriptNo, String adrtsId, String algoId) {
        AdEventReporter.sendSession(this, context, mediaScriptNo, adrtsId, algoId);
    }

    default void reportDisplay(Context context, String algoId, String mediaScriptNo) {
        AdEventReporter.sendDisplay(this, context, algoId, mediaScriptNo);
    }
}
