// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): the offerwall's style
// values, under the keys the in-tree offerwall views read.
package com.igaworks.adpopcorn.style;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class StyleManager {
    /** What getInt answers for a key that holds no value, e.g. no custom checkbox image. */
    public static final int NOT_SET = -100;

    private static StyleManager instance;
    private final Map<String, Object> values = new HashMap<>();

    private StyleManager() {
        values.put("OFFERWALL_THEME_COLOR", "#6280E3");
        values.put("DIALOG_BG_OPACITY", 60);
        values.put("COMMON_LIST_DIALOG_RADIO_DOT_COLOR", "#6280E3");
        values.put("OFFERWALL_LIST_ITEM_HEIGHT", 80);
        values.put("OFFERWALL_LIST_ITEM_DIVIDER_HEIGHT", 1);
        values.put("CAMPAIGN_LIST_APP_ICON_SIZE", new APSize(56, 56));
        values.put("CAMPAIGN_LIST_BG_COLOR", "#FFFFFF");
        values.put("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP", 14);
        values.put("CAMPAIGN_LIST_TITLE_TEXT_COLOR", "#232532");
        values.put("FEED_OFFERWALL_LIST_REWARD_TEXT_COLOR", "#6280E3");
    }

    public static synchronized StyleManager getInstance() {
        if (instance == null) {
            instance = new StyleManager();
        }
        return instance;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    /** A colour kept as "#RRGGBB" is answered as its colour int. */
    public int getInt(String key) {
        Object value = values.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            return Color.parseColor((String) value);
        }
        return NOT_SET;
    }

    public APSize getSize(String key) {
        return (APSize) values.get(key);
    }
}
