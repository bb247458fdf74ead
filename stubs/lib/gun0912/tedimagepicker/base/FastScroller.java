// Stand-in for the TedImagePicker library's fast scroller view (only its type is used).
package gun0912.tedimagepicker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FastScroller extends LinearLayout {
    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
