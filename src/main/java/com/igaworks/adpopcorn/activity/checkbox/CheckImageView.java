/*
 * A checkbox drawn as an image, whose checked and unchecked pictures come from style-configured
 * resource IDs or, when a style value is -100, from bundled asset images. The checked flag is kept
 * in its own field, so isSelected reports what setSelected last stored, not the View's built-in
 * selected state.
 */
package com.igaworks.adpopcorn.activity.checkbox;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.igaworks.adpopcorn.util.AssetImageLoader;
import com.igaworks.adpopcorn.style.StyleManager;

public class CheckImageView extends ImageView {
  /**
   * Kept so setSelected can load asset images after construction.
   */
  private Context context = null;

  private boolean checked;

  public CheckImageView(Context context) {
    super(context);

    this.context = context;

    // -100 marks "no custom off image": the bundled off image is loaded and tinted by multiplying
    // with the radio dot color from the style.
    if (StyleManager.getInstance().getInt("PRIVACY_POLICE_DIALOG_NORMAL_CHECKBOX_RESOURCE_ID") == -100) {
      AssetImageLoader.load(context, "igaw_ap_ic_checkbox_off.png", this, true);
      setColorFilter(StyleManager.getInstance().getInt("COMMON_LIST_DIALOG_RADIO_DOT_COLOR"),
              PorterDuff.Mode.MULTIPLY);
    } else {
      setImageResource(StyleManager.getInstance().getInt("PRIVACY_POLICE_DIALOG_NORMAL_CHECKBOX_RESOURCE_ID"));
    }
  }

  @Override
  public boolean isSelected() {
    return checked;
  }

  @Override
  public void setSelected(boolean checked) {
      // Both IDs are read up front because the unchecked branch needs to know whether a custom
      // "on" image exists.
      int checkBoxOnResource = StyleManager.getInstance().getInt("PRIVACY_POLICE_DIALOG_SELECT_CHECKBOX_RESOURCE_ID");
      int checkBoxOffResource = StyleManager.getInstance().getInt("PRIVACY_POLICE_DIALOG_NORMAL_CHECKBOX_RESOURCE_ID");

      if (checked) {

          if (checkBoxOnResource != -100) {
              setImageResource(StyleManager.getInstance().getInt("PRIVACY_POLICE_DIALOG_SELECT_CHECKBOX_RESOURCE_ID"));
          } else {
              AssetImageLoader.load(context,"igaw_ap_ic_checkbox_on.png", this, false);
          }

      } else { // checked가 아니라면
          // A custom "on" image without a custom "off" image leaves the unchecked state with no
          // image; with neither, the bundled off image shows, as in the constructor.
          if (checkBoxOnResource != -100 && checkBoxOffResource == -100) {
              setImageBitmap(null);
          } else if (checkBoxOffResource != -100) { // 오프일때 이미지 등록했다면?
              setImageResource(StyleManager.getInstance().getInt("PRIVACY_POLICE_DIALOG_NORMAL_CHECKBOX_RESOURCE_ID"));
          } else {
              AssetImageLoader.load(context, "igaw_ap_ic_checkbox_off.png", this, true);
          }
      }

    // Stored only after the image is swapped; super.setSelected is never called, so the View's own
    // selected drawable state stays unchanged.
    this.checked = checked;

  }

}
