/*
 * Builds, in code, one view holding two alternative layouts for a campaign entry: a list row
 * (icon, title, category, status, reward, divider) and a rounded card (large image over a title,
 * category, requirement, period and reward bar). Both are children of the same FrameLayout and get
 * fixed numeric ids, since no field keeps a reference to them. create() builds the view and picks
 * layout params that suit the parent container. scaleValue keeps a 1200:628 aspect ratio and
 * drives both the wide row height and the card image height.
 */
package com.igaworks.adpopcorn.activity.layout.item;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chat.ychat.R;
import com.igaworks.adpopcorn.activity.widget.RoundedImageView;
import com.igaworks.adpopcorn.cores.common.DisplayUtils;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleManager;

public class CampaignListItemView extends FrameLayout {

  /**
   * Copy of the constructor's context, used to build every child view.
   */
  private Context context = null;

  // height of a 1200x628 image scaled to the given width
  public static int scaleValue(int width) {
    // Width is divided before multiplying and the cast truncates, e.g. 600 gives 314 and 1000
    // gives 523 (from 523.33).
    return (int)((double)width / (double)1200 * 628);
  }

  /**
   * A wide item gets a computed height. Any other item fills its parent, and its real height comes
   * from the inner row built in the constructor.
   */
  public static CampaignListItemView create(Context c, boolean isWide, boolean inListView, int height, int textOrientation, boolean mwc) {
    if (isWide) {
      CampaignListItemView view = new CampaignListItemView(c, isWide, height, textOrientation, mwc);

      // Example: on a 1080px screen where 60dp is 180px, halfValue = (1080 - 180) / 2 = 450,
      // scaleValue(450) = 235 and the row height is 117px.
      int halfValue = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(c, 60)) / 2;
      int itemSize = scaleValue(halfValue);

      int finalValue = itemSize / 2;

      if (inListView) {
        // -1 is MATCH_PARENT; AbsListView params are used when the item is handed to a list,
        // LinearLayout params when it is placed in a LinearLayout.
        view.setLayoutParams(new AbsListView.LayoutParams(-1, finalValue));
      } else {
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, finalValue));
      }
      return view;
    } 
    
    CampaignListItemView view = new CampaignListItemView(c, isWide, height, textOrientation, mwc);
    view.setLayoutParams(new AbsListView.LayoutParams(-1, -1));

    return view;
  }

  public CampaignListItemView(Context c, boolean isWide, int height, int textOrientation, boolean mwc) {
    super(c);

    this.context = c;

    LinearLayout frameLayout = new LinearLayout(context);

    int listHeight = StyleManager.getInstance().getInt("OFFERWALL_LIST_ITEM_HEIGHT");

    FrameLayout.LayoutParams frameLayoutParams = null;

    int calculatedListHeight;
    // The wide height repeats the formula in create(), so the inner row matches the height set on
    // the outer view.
    if (isWide) {

      int halfValue = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(context, 60)) / 2;
      int itemSize = scaleValue(halfValue);

      calculatedListHeight = itemSize / 2;
      frameLayoutParams = new FrameLayout.LayoutParams(-1, calculatedListHeight);
    } else {
      // The style value is in dp, e.g. 80 becomes 240px at a density of 3.
      calculatedListHeight = DisplayUtils.dpToPx(context, listHeight);
      frameLayoutParams = new FrameLayout.LayoutParams(-1, calculatedListHeight);
    }

    int dividerHeight = StyleManager.getInstance().getInt("OFFERWALL_LIST_ITEM_DIVIDER_HEIGHT");

    frameLayout.setLayoutParams(frameLayoutParams);

    frameLayout.setOrientation(LinearLayout.VERTICAL);

    LinearLayout linearLayout = new LinearLayout(context);

    // The horizontal row is shortened by the style's divider height, so the row and the divider
    // below it share calculatedListHeight.
    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, 
    		calculatedListHeight - DisplayUtils.dpToPx(context, dividerHeight)));

    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    linearLayout.setGravity(Gravity.CENTER_VERTICAL);

    APSize iconSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
    RoundedImageView campaignimage = null;

    // The icon's corner radius is 15dp unless textOrientation is 4, which uses 4dp.
    if (textOrientation != 4) {
      campaignimage = new RoundedImageView(context, DisplayUtils.dpToPx(context, 15));
    } else {
      campaignimage = new RoundedImageView(context, DisplayUtils.dpToPx(context, 4));
    }

    
    
    // The icon size from the style is in dp and converted here. The 10dp right margin separates it
    // from the text column.
    FrameLayout.LayoutParams campaignImageParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(context, iconSize.getWidth()), DisplayUtils.dpToPx(context, iconSize.getHeight()));

    campaignImageParams.rightMargin = DisplayUtils.dpToPx(context, 10);
    campaignImageParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    campaignimage.setScaleType(ImageView.ScaleType.FIT_XY);
    campaignimage.setLayoutParams(campaignImageParams);
    linearLayout.addView(campaignimage);

    LinearLayout subLinearLayout = new LinearLayout(context);
    // Zero width with weight 1 lets the text column take whatever width the icon and the fixed
    // 70dp reward box leave.
    LinearLayout.LayoutParams subLinearLayoutParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
    
    subLinearLayoutParams.rightMargin = DisplayUtils.dpToPx(context, 22);
    subLinearLayout.setLayoutParams(subLinearLayoutParams);
    subLinearLayout.setOrientation(LinearLayout.VERTICAL);
    subLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

    TextView titleTextView = new TextView(context);
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
    titleParams.bottomMargin = DisplayUtils.dpToPx(context, 2);
    titleTextView.setLayoutParams(titleParams);
    titleTextView.setMaxLines(2);

    LinearLayout subLinearLayout2 = new LinearLayout(context);
    LinearLayout.LayoutParams sublinearLayout2Params = null;

    if (isWide) {
        sublinearLayout2Params = new LinearLayout.LayoutParams(-1, -2);
    } else {
      sublinearLayout2Params = new LinearLayout.LayoutParams(-1, -2);
    }

    subLinearLayout2.setLayoutParams(sublinearLayout2Params);
    subLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);
    subLinearLayout2.setGravity(Gravity.CENTER_VERTICAL);

    TextView categoryView = new TextView(context);
    LinearLayout.LayoutParams categoryParams = null;

    if (isWide) {
      categoryParams = new LinearLayout.LayoutParams(-2, DisplayUtils.dpToPx(context, 16));
    } else {
      categoryParams = new LinearLayout.LayoutParams(-2, DisplayUtils.dpToPx(context, 16));
    }

    categoryParams.rightMargin = DisplayUtils.dpToPx(context, 6);
    categoryView.setGravity(Gravity.CENTER);
    categoryView.setLayoutParams(categoryParams);
    categoryView.setSingleLine();
    categoryView.setIncludeFontPadding(false);

    TextView statusTextView = new TextView(context);
    // Weight 1 gives the status text the width left after the single-line category label.
    statusTextView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
    statusTextView.setIncludeFontPadding(false);
    statusTextView.setMaxLines(2);

    subLinearLayout.addView(titleTextView);

    subLinearLayout2.addView(categoryView);

    subLinearLayout2.addView(statusTextView);
    subLinearLayout.addView(subLinearLayout2);
    linearLayout.addView(subLinearLayout);
    
    LinearLayout.LayoutParams textViewParmas = null;
    
   

    TextView rewardPoint = new TextView(context);
    // The reward box has a fixed 70x32dp size, so long point text has no room to grow.
    textViewParmas = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context, 70), DisplayUtils.dpToPx(context, 32));
    rewardPoint.setLayoutParams(textViewParmas);
    rewardPoint.setGravity(Gravity.CENTER);
    linearLayout.addView(rewardPoint);

    // Add order sets the vertical order: the content row first, then the divider.
    frameLayout.addView(linearLayout);

    ImageView divider = new ImageView(context);
    
    if (isWide) {
      divider.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(context, 1)));
    } else {
      divider.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(context, 1)));
    }

    divider.setBackgroundColor(Color.parseColor("#dddddd"));
    frameLayout.addView(divider);
    // The list row is added before the card (added at the end), so in this FrameLayout the card is
    // drawn on top when both are visible.
    addView(frameLayout);

    // The card image spans the screen minus the card's 20dp side margins, capped at 400dp.
    // Example: on 1080px with 40dp = 120px, the width is 960 (under a 1200px cap) and the image
    // height is scaleValue(960) = 502.
    int imageWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(c, 40);

    if(imageWidth >= DisplayUtils.dpToPx(c, 400)){
    	imageWidth = DisplayUtils.dpToPx(c, 400);
    }
    
    int imageValue = scaleValue(imageWidth);

    LinearLayout linearLayout2 = new LinearLayout(context);
    // The card width uses the uncapped screen width, so on wide screens the capped image is
    // narrower than the card and is centered by its gravity. The height is the image height plus
    // the 80dp info bar below it.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(context, 40), 
    		DisplayUtils.dpToPx(context, 80) + imageValue);

    layoutParams.leftMargin = DisplayUtils.dpToPx(context, 20);
    layoutParams.rightMargin = DisplayUtils.dpToPx(context, 20);
    layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 20);
    linearLayout2.setLayoutParams(layoutParams);
    linearLayout2.setOrientation(LinearLayout.VERTICAL);
    linearLayout2.setBackgroundResource(R.drawable.onestore_card_round_bg);
    linearLayout2.setElevation(DisplayUtils.dpToPx(context, 6));

    ImageView imageView = new ImageView(context);
    LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(imageWidth, imageValue);
    imageViewParams.gravity = Gravity.CENTER;
    imageView.setLayoutParams(imageViewParams);
    linearLayout2.addView(imageView);

    LinearLayout linearLayout3 = new LinearLayout(context);
    // This 80dp matches the 80dp added to the card height, so the image and the bar fill the card
    // exactly.
    LinearLayout.LayoutParams linearLayout3Params = new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(context, 80));
    linearLayout3Params.gravity = Gravity.CENTER_VERTICAL;
    linearLayout3.setLayoutParams(linearLayout3Params);
    linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
    linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
    linearLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
    linearLayout2.addView(linearLayout3);

    LinearLayout titleLayout = new LinearLayout(context);
    // The title column fills the bar's width minus its 16dp/14dp margins and the reward box on the
    // right.
    LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
    titleLayoutParams.rightMargin = DisplayUtils.dpToPx(context, 14);
    titleLayoutParams.leftMargin = DisplayUtils.dpToPx(context, 16);
    titleLayoutParams.gravity = Gravity.CENTER_VERTICAL;
    titleLayout.setLayoutParams(titleLayoutParams);
    titleLayout.setGravity(Gravity.CENTER_VERTICAL);
    titleLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout3.addView(titleLayout);

    TextView title = new TextView(context);
    LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(-1, -2);
    title.setMaxLines(2);
    title.setGravity(Gravity.CENTER_VERTICAL);
    title.setIncludeFontPadding(false);
    title.setMinimumHeight(DisplayUtils.dpToPx(context, 19));
    
    title.setLayoutParams(titleTextParams);
    titleLayout.addView(title);

    // Category, requirement and period sit side by side in this row under the title, each sized to
    // its content.
    LinearLayout durationLayout = new LinearLayout(context);
    LinearLayout.LayoutParams durationLayoutParams = new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(context, 18));
    durationLayoutParams.gravity = Gravity.CENTER_VERTICAL;
    durationLayout.setGravity(Gravity.CENTER_VERTICAL);
    durationLayout.setLayoutParams(durationLayoutParams);
    durationLayout.setOrientation(LinearLayout.HORIZONTAL);
    titleLayout.addView(durationLayout);
    TextView category = new TextView(context);
    LinearLayout.LayoutParams categoryTextParams = new LinearLayout.LayoutParams(-2, DisplayUtils.dpToPx(context, 19));
    category.setLayoutParams(categoryTextParams);
    category.setGravity(Gravity.CENTER);
    category.setSingleLine();
    category.setIncludeFontPadding(false);
    durationLayout.addView(category);

    TextView requirement = new TextView(context);
    LinearLayout.LayoutParams requirementParams = new LinearLayout.LayoutParams(-2, DisplayUtils.dpToPx(context, 19));
    requirementParams.leftMargin = DisplayUtils.dpToPx(context, 2);
    requirement.setSingleLine();
    requirement.setLayoutParams(requirementParams);
    requirement.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    requirement.setIncludeFontPadding(false);
    durationLayout.addView(requirement);

    TextView periodText = new TextView(context);
    LinearLayout.LayoutParams periodTextParams = new LinearLayout.LayoutParams(-2, DisplayUtils.dpToPx(context, 19));
    periodText.setSingleLine();
    periodText.setIncludeFontPadding(false);
    periodText.setLayoutParams(periodTextParams);
    periodText.setGravity(Gravity.CENTER);
    periodText.setSingleLine();
    durationLayout.addView(periodText);

    TextView rPoint = new TextView(context);
    // On the card the reward box also has a fixed 70x32dp size, kept 16dp from the card's right
    // edge.
    RelativeLayout.LayoutParams rPointParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, 70), DisplayUtils.dpToPx(context, 32));
    rPointParams.rightMargin = DisplayUtils.dpToPx(context, 16);
    rPoint.setLayoutParams(rPointParams);
    rPoint.setGravity(Gravity.CENTER);
    linearLayout3.addView(rPoint);

    // fixed ids for the child views of the list row (0-8) and the card (100-106)
    frameLayout.setId(0);
    linearLayout.setId(1);
    campaignimage.setId(2);
    subLinearLayout.setId(3);
    titleTextView.setId(4);
    categoryView.setId(5);
    statusTextView.setId(6);
    rewardPoint.setId(7);
    divider.setId(8);
    // The card's ids start at 100, so they stay apart from the row's 0-8 range.
    linearLayout2.setId(100);
    imageView.setId(101);
    title.setId(102);
    category.setId(103);
    requirement.setId(104);
    periodText.setId(105);
    rPoint.setId(106);
    // The card is attached last, after all its children are built and given ids.
    addView(linearLayout2);
  }
}
