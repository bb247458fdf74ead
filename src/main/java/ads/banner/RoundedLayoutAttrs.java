package ads.banner;

import com.chat.ychat.R;

/**
 * The attributes of the rounded layout.
 */
public final class RoundedLayoutAttrs {
    /**
     * The array goes to obtainStyledAttributes; the other values are indexes into the TypedArray
     * it returns.
     */
    public static final int[] roundedLayout = R.styleable.roundedLayout;
    public static final int roundedLayoutCornerRadius = R.styleable.roundedLayout_roundedLayoutCornerRadius;
    public static final int roundedLayoutStrokeColor = R.styleable.roundedLayout_roundedLayoutStrokeColor;
    public static final int roundedLayoutStrokeWidth = R.styleable.roundedLayout_roundedLayoutStrokeWidth;
}
