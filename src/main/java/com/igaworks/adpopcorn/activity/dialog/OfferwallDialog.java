/*
 * Shows one campaign in a full-height dialog: a thin theme-coloured bar, a large campaign image,
 * the campaign's offer row, a tinted icon and a close icon stacked in a vertical layout built in
 * code. The image and the offer row forward clicks to the listener given to the constructor, while
 * the background, the icon, the weighted spacer and the close icon all dismiss the dialog.
 * onCreate sets the dim level from the style settings and builds the view; onAttachedToWindow
 * optionally lets the dialog appear over the lock screen; onStop passes the whole window view tree
 * to ViewRecycler.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.igaworks.adpopcorn.activity.layout.OfferwallLayout;
import com.igaworks.adpopcorn.cores.common.DisplayUtils;
import com.igaworks.adpopcorn.cores.common.ImageLoader;
import com.igaworks.adpopcorn.cores.common.ViewRecycler;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.StyleManager;
import com.igaworks.adpopcorn.util.AssetImageLoader;
import com.igaworks.adpopcorn.util.PrefStore;

public class OfferwallDialog extends Dialog {
    private Context context;
    private Campaign campaign;
    private boolean feedMode;
    private int viewMode;
    private int dialogHeight;
    private boolean hasTitleBar;
    private View.OnClickListener clickListener;

    /**
     * Scales a pixel height by the ratio 376/720 and truncates toward zero, so 1440 becomes 752
     * and 720 becomes 376.
     */
    private int scaleHeight(int h) {
        int designHeight = 720;
        int designContentHeight = 376;
        return (int) ((h / (double) designHeight) * designContentHeight);
    }

    private View buildContentView() {

        int cropHeight = 17; // In DP

        // The height left after cutting 17 dp is then scaled; if 17 dp is 51 px and dialogHeight
        // is 1500, 1449 scales to 756 pixels for the image.
        int updatedHeight = this.dialogHeight - DisplayUtils.dpToPx(this.context, cropHeight);

        updatedHeight = scaleHeight(updatedHeight);

        int hProfPadding = 6;

        LinearLayout parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        parentLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setPadding(DisplayUtils.dpToPx(this.context, hProfPadding), 0,
                DisplayUtils.dpToPx(this.context, hProfPadding), 0);

        // set Any Click to finish
        parentLayout.setOnClickListener(new View.OnClickListener() {
            // This fires only for taps on the layout's own area, such as its side padding, because
            // the children that register their own listeners consume their taps.
            public void onClick(View v) {
                dismiss();
            }
        });

        int topMargin = 56;

        // A 3 dp bar in the theme colour sits above the image, pushed down 9 dp when a title bar
        // is present and 56 dp otherwise.
        View trick_view = new View(context);
        LinearLayout.LayoutParams trick_view_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this.context, 3));
        trick_view_params.topMargin = hasTitleBar ? DisplayUtils.dpToPx(this.context, 9)
                : DisplayUtils.dpToPx(this.context, topMargin);
        trick_view.setLayoutParams(trick_view_params);
        trick_view.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getString("OFFERWALL_THEME_COLOR")));
        parentLayout.addView(trick_view);

        final ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, updatedHeight));

        // The theme background is set only once a non-null bitmap arrives, so on a failed load the
        // image area keeps no background.
        ImageLoader.load(this.context, campaign.getDialogImageUrl(), imageView,
                0, 0, new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                            imageView.setBackgroundColor(
                                    Color.parseColor(StyleManager.getInstance().getString("OFFERWALL_THEME_COLOR")));
                        }
                    }
                });

        imageView.setPadding(DisplayUtils.dpToPx(this.context, 3), 0, DisplayUtils.dpToPx(this.context, 3), 0);

        parentLayout.addView(imageView);

        // Taps on the image and on the offer container below go to the caller's listener rather
        // than dismissing, unlike the other parts of the dialog.
        imageView.setOnClickListener(this.clickListener);

        FrameLayout offerwallContainer = new FrameLayout(context);
        offerwallContainer.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        offerwallContainer.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getString("OFFERWALL_THEME_COLOR")));
        offerwallContainer.setPadding(DisplayUtils.dpToPx(this.context, 3), 0, DisplayUtils.dpToPx(this.context, 3), 0);
        offerwallContainer.setOnClickListener(this.clickListener);

        // The offer row is built and bound with the same feedMode and viewMode as the dialog, so
        // it matches the look of the list the campaign came from.
        OfferwallLayout layout = OfferwallLayout.create(this.context, 0, 0, 0, this.feedMode);

        layout.bind(layout, context, this.campaign, true, feedMode, viewMode);

        offerwallContainer.addView(layout);

        parentLayout.addView(offerwallContainer);

        ImageView btn_app_icon = new ImageView(context);
        LinearLayout.LayoutParams dialog_app_icon_btn_params = new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(this.context, 128), DisplayUtils.dpToPx(this.context, 128));
        dialog_app_icon_btn_params.topMargin = DisplayUtils.dpToPx(this.context, 18);
        dialog_app_icon_btn_params.gravity = Gravity.CENTER;

        btn_app_icon.setLayoutParams(dialog_app_icon_btn_params);
        AssetImageLoader.load(this.context, "igaw_ap_ic_pick.png", btn_app_icon, false);
        // The asset is multiplied by the theme colour, tinting its light parts while keeping dark
        // parts dark.
        btn_app_icon.setColorFilter(StyleManager.getInstance().getInt("OFFERWALL_THEME_COLOR"), PorterDuff.Mode.MULTIPLY);

        parentLayout.addView(btn_app_icon);
        btn_app_icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // The zero-height view with weight 1 takes all spare vertical space, which pushes the
        // close icon to the bottom of the dialog, and tapping that space dismisses it.
        View dialogVerticalSpacer = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        dialogVerticalSpacer.setLayoutParams(params);

        dialogVerticalSpacer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        parentLayout.addView(dialogVerticalSpacer);

        ImageView dialog_close_icon = new ImageView(context);
        LinearLayout.LayoutParams dialog_close_icon_params = new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(this.context, 14), DisplayUtils.dpToPx(this.context, 14));
        dialog_close_icon_params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        dialog_close_icon_params.bottomMargin = DisplayUtils.dpToPx(this.context, 18);
        dialog_close_icon_params.rightMargin = DisplayUtils.dpToPx(this.context, 18);

        dialog_close_icon.setLayoutParams(dialog_close_icon_params);
        AssetImageLoader.load(this.context, "igaw_ap_ic_close.png", dialog_close_icon, false);

        // Set Click to close dialog
        dialog_close_icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        parentLayout.addView(dialog_close_icon);

        return parentLayout;
    }

    /**
     * The theme is passed to Dialog; the other values are stored and read only when onCreate
     * builds the layout.
     */
    public OfferwallDialog(Context context, int theme, int dialogHeight, Campaign camp, boolean hasTitleBar,
            boolean feedMode, int viewMode, View.OnClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.campaign = camp;
        this.feedMode = feedMode;
        this.dialogHeight = dialogHeight;
        this.viewMode = viewMode;
        this.hasTitleBar = hasTitleBar;
        this.clickListener = clickListener;
    }

    /**
     * show() runs onCreate before the window is attached, so this flag is added after onCreate
     * sets the window attributes and is kept; it is added only when the stored flag under
     * "adpopcorn_sdk_flag" is true, and a missing entry reads as false.
     */
    @Override
    public void onAttachedToWindow() {
        boolean used_flag_when_lockscreen = PrefStore.getInstance().getBoolean(context,
                "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", false);

        if (used_flag_when_lockscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The opacity setting is read as a percentage, so a value of 60 gives a dim amount of 0.6.
        float dim_amount = (StyleManager.getInstance().getInt("DIALOG_BG_OPACITY")) / 100f;

        WindowManager.LayoutParams param = new WindowManager.LayoutParams();
        param.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        param.dimAmount = dim_amount;
        // The attributes are a fresh object, so the flags set on the window are exactly
        // FLAG_DIM_BEHIND at this point, and the dim must be set before the content is built and
        // shown.
        getWindow().setAttributes(param);

        View contentView = this.buildContentView();
        setContentView(contentView);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs after the dialog leaves the screen, handing the whole view tree, including the
        // loaded images, to ViewRecycler.
        ViewRecycler.recycle(getWindow().getDecorView());
    }

}
