package ads.banner;

/**
 * Actions sent to AdActionListener.onAction by the interstitial dialog.
 */
public enum AdEvent {
    ADCLICK,
    /**
     * 광고 화면만 닫기
     */
    CLOSE_AD,
    /**
     * 광고 앱 종료하기
     */
    CLOSE_APP
}
