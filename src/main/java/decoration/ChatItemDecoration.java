package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the messages of a chat.
 */
public class ChatItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ChatItemDecoration(Context context) {
        // 6 dp in whole pixels, rounded: 12 px at density 2.0, 9 px at 1.5.
        spacing = Math.round(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the first message has no gap above it.
        outRect.bottom = spacing;
    }
}
