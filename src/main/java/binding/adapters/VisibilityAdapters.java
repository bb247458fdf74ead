package binding.adapters;

import android.view.View;

/**
 * Turns a bound flag into a view visibility.
 */
public final class VisibilityAdapters {
    private VisibilityAdapters() {
    }

    /**
     * False gives GONE, not INVISIBLE, so the hidden view takes no layout space.
     */
    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
