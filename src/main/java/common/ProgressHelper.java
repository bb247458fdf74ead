package common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows one progress dialog while a request runs, and hides it.
 */
public class ProgressHelper {
    private ProgressDialog dialog;

    public void show(Context ctx, boolean show) {
        if (show) {
            if (dialog == null) {
                // The dialog is built once, with the first context, and later calls reuse it and
                // ignore ctx.
                dialog = new ProgressDialog(ctx);
                // It is not cancelable, so only show(ctx, false) hides it.
                dialog.setCancelable(false);
            }
            dialog.show();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
