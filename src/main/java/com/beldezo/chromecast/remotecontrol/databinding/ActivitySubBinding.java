/*
 * Looks up the subscription layout's views by id once and keeps them in final fields, so the
 * screen reads fields instead of searching again. inflate builds the layout and passes it to bind.
 * bind checks each expected id in turn, stops at the first one missing and throws naming it;
 * otherwise it builds the binding from the root. Some ids are only checked and not kept, so the
 * layout must still contain them.
 */
package com.beldezo.chromecast.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.my.StatusBarView;

/**
 * ViewBinding for the activity_sub layout, named after its layout file. It keeps the views that
 * SubActivity and its price binders use; SubActivity builds it through the public constructor.
 */
public final class ActivitySubBinding implements ViewBinding {
  /**
   * The layout's root; bind casts it to ScrollView, so the layout's root must be one.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Found under im_sub_close_btn. Field names differ from the ids, and bind maps them one to one.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * monthlyImage, weeklyImage and yearlyImage come from img_sub_item_monthly, img_sub_item_weekly
   * and img_sub_item_yearly.
   */
  @NonNull
  public final ImageView monthlyImage;

  @NonNull
  public final ImageView weeklyImage;

  @NonNull
  public final ImageView yearlyImage;

  /**
   * monthlyPrice, weeklyPrice and yearlyPrice come from tv_monthly_price, tv_weekly_price and
   * tv_yearly_price.
   */
  @NonNull
  public final TextView monthlyPrice;

  /**
   * Found under tv_restore.
   */
  @NonNull
  public final TextView restoreButton;

  /**
   * Found under tv_sub_upgrade_to_premium.
   */
  @NonNull
  public final TextView upgradeButton;

  @NonNull
  public final TextView weeklyPrice;

  @NonNull
  public final TextView yearlyPrice;

  /**
   * The constructor is public, so a binding can be built from views found some other way, skipping
   * bind's checks; every argument must be non-null.
   */
  public ActivitySubBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
      @NonNull ImageView monthlyImage, @NonNull ImageView weeklyImage,
      @NonNull ImageView yearlyImage, @NonNull TextView monthlyPrice,
      @NonNull TextView restoreButton, @NonNull TextView upgradeButton,
      @NonNull TextView weeklyPrice, @NonNull TextView yearlyPrice) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.monthlyImage = monthlyImage;
    this.weeklyImage = weeklyImage;
    this.yearlyImage = yearlyImage;
    this.monthlyPrice = monthlyPrice;
    this.restoreButton = restoreButton;
    this.upgradeButton = upgradeButton;
    this.weeklyPrice = weeklyPrice;
    this.yearlyPrice = yearlyPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards, so bind always
    // gets the layout's own root rather than the parent. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id of the layout is required, as in SubActivity's own lookup: a missing one throws and
   * names it.
   */
  @NonNull
  public static ActivitySubBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the missing view.
    int id;
    missingId: {
      // cl_sub_content, cl_test, im_sub_head, sub_top and the three feature texts are only checked
      // for presence; no field keeps them.
      id = R.id.cl_sub_content;
      ConstraintLayout clSubContent = ViewBindings.findChildViewById(rootView, id);
      if (clSubContent == null) {
        break missingId;
      }

      id = R.id.cl_test;
      ConstraintLayout clTest = ViewBindings.findChildViewById(rootView, id);
      if (clTest == null) {
        break missingId;
      }

      id = R.id.im_sub_close_btn;
      ImageView imSubCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (imSubCloseBtn == null) {
        break missingId;
      }

      id = R.id.im_sub_head;
      ImageView imSubHead = ViewBindings.findChildViewById(rootView, id);
      if (imSubHead == null) {
        break missingId;
      }

      id = R.id.img_sub_item_monthly;
      ImageView imgSubItemMonthly = ViewBindings.findChildViewById(rootView, id);
      if (imgSubItemMonthly == null) {
        break missingId;
      }

      id = R.id.img_sub_item_weekly;
      ImageView imgSubItemWeekly = ViewBindings.findChildViewById(rootView, id);
      if (imgSubItemWeekly == null) {
        break missingId;
      }

      id = R.id.img_sub_item_yearly;
      ImageView imgSubItemYearly = ViewBindings.findChildViewById(rootView, id);
      if (imgSubItemYearly == null) {
        break missingId;
      }

      id = R.id.sub_top;
      StatusBarView subTop = ViewBindings.findChildViewById(rootView, id);
      if (subTop == null) {
        break missingId;
      }

      id = R.id.tv_completely_ads_free;
      TextView tvCompletelyAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletelyAdsFree == null) {
        break missingId;
      }

      id = R.id.tv_high_quality_casting_videos;
      TextView tvHighQualityCastingVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvHighQualityCastingVideos == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_sub_upgrade_to_premium;
      TextView tvSubUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvSubUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.tv_unlimited_screen_mirroring;
      TextView tvUnlimitedScreenMirroring = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedScreenMirroring == null) {
        break missingId;
      }

      id = R.id.tv_weekly_price;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      id = R.id.tv_yearly_price;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The argument order must match the
      // constructor, because several arguments share a type and a swap would not be caught.
      return new ActivitySubBinding((ScrollView) rootView, imSubCloseBtn, imgSubItemMonthly,
          imgSubItemWeekly, imgSubItemYearly, tvMonthlyPrice, tvRestore, tvSubUpgradeToPremium,
          tvWeeklyPrice, tvYearlyPrice);
    }
    // Example: a layout without tv_restore stops at that check and throws a NullPointerException
    // whose message ends with the full resource name, in the package:id/tv_restore form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
