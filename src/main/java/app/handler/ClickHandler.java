package app.handler;

import android.view.View;

/**
 * The click handler that every binding hands its views' clicks to.
 */
public interface ClickHandler {
    /**
     * Implementations in the base screens dispatch on the clicked view's id.
     */
    void onClick(View view);
}
