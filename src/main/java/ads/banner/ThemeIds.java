/*
 * Holds the style resource that the interstitial dialog passes to Dialog's constructor.
 */
package ads.banner;

import com.chat.ychat.R;

public final class ThemeIds {

    /**
     *  테마 아이디
     */
    public static final int DIALOG_THEME = R.style.InterstitialDialogTheme;

}
