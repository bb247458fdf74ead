package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the rows of a list.
 */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public LinearSpacingDecoration(Context context) {
        // 8 dp in whole pixels, e.g. 24 px at density 3.0. Only the bottom is set, so rows get no
        // top gap.
        spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
