/*
 * A radio indicator that swaps between two fixed drawables, starting unchecked.
 */
package com.igaworks.adpopcorn.activity.checkbox;

import android.content.Context;
import android.widget.ImageView;

import com.chat.ychat.R;

public class RadioImageView extends ImageView {

  public RadioImageView(Context context) {
    super(context);

    setImageResource(R.drawable.tpmn_radionull);
  }

  /**
   * Holds no state; only the image shows the choice.
   */
  public void setChecked(boolean checked) {
    if (checked)
      setImageResource(R.drawable.tpmn_radiofull);
    else
      setImageResource(R.drawable.tpmn_radionull);
  }
}
