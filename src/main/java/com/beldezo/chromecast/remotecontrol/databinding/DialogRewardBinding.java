/*
 * Turns the dialog_reward layout into a typed holder of its views. inflate always inflates
 * detached, adds the root to the parent itself, then hands the root to bind. bind walks every
 * required id in a fixed order inside the labeled block missingId, and the first failed lookup
 * breaks out to the throw. Only seven views become fields; the rest are looked up only so that
 * their absence is caught early. The layout root must be a ConstraintLayout, since bind casts it.
 */
package com.beldezo.chromecast.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldezo.chromecast.remotecontrol.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding for the dialog_reward layout, named after its layout file. It keeps the views that
 * RewardDialog and its click and ad listeners use; RewardDialog builds it through the public
 * constructor.
 */
public final class DialogRewardBinding implements ViewBinding {
  /**
   * The layout root as cast in bind; getRoot returns it as the view to install in a dialog or a
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: its visibility applies to every view it references, so callers
   * toggle one field instead of each view.
   */
  @NonNull
  public final Group groupWatchAds;

  @NonNull
  public final Group groupWatchAdsLoading;

  @NonNull
  public final ImageView imgRewardDialogClose;

  @NonNull
  public final ImageView imgRewardDialogGetPremiumBg;

  @NonNull
  public final ImageView imgRewardDialogWatchAdsBg;

  @NonNull
  public final ImageView imgRewardDialogWatchAdsLoading;

  /**
   * Only stores the references; nothing here checks that they come from one layout, which bind
   * ensures for its own callers.
   */
  public DialogRewardBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupWatchAds,
      @NonNull Group groupWatchAdsLoading, @NonNull ImageView imgRewardDialogClose,
      @NonNull ImageView imgRewardDialogGetPremiumBg,
      @NonNull ImageView imgRewardDialogWatchAdsBg,
      @NonNull ImageView imgRewardDialogWatchAdsLoading) {
    this.rootView = rootView;
    this.groupWatchAds = groupWatchAds;
    this.groupWatchAdsLoading = groupWatchAdsLoading;
    this.imgRewardDialogClose = imgRewardDialogClose;
    this.imgRewardDialogGetPremiumBg = imgRewardDialogGetPremiumBg;
    this.imgRewardDialogWatchAdsBg = imgRewardDialogWatchAdsBg;
    this.imgRewardDialogWatchAdsLoading = imgRewardDialogWatchAdsLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* params of the XML root are not resolved against any container.
   */
  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: with true, inflate would return the parent
    // rather than the layout root, and bind would search and cast the wrong view. attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id of the layout is required, as in RewardDialog's own lookup: a missing one throws and
   * names it.
   */
  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // A labeled block rather than a loop: each break jumps past the return to the error path, and
    // getting through the last check reaches the constructor.
    missingId: {
      id = R.id.group_watch_ads;
      Group groupWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (groupWatchAds == null) {
        break missingId;
      }

      id = R.id.group_watch_ads_loading;
      Group groupWatchAdsLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupWatchAdsLoading == null) {
        break missingId;
      }

      id = R.id.img_reward_dialog_close;
      ImageView imgRewardDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardDialogClose == null) {
        break missingId;
      }

      // Looked up only as a presence check; this view is not passed to the constructor, like the
      // head background and the text views below.
      id = R.id.img_reward_dialog_get_premium;
      ImageView imgRewardDialogGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardDialogGetPremium == null) {
        break missingId;
      }

      id = R.id.img_reward_dialog_get_premium_bg;
      ImageView imgRewardDialogGetPremiumBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardDialogGetPremiumBg == null) {
        break missingId;
      }

      id = R.id.img_reward_dialog_head_bg;
      ShapeableImageView imgRewardDialogHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardDialogHeadBg == null) {
        break missingId;
      }

      id = R.id.img_reward_dialog_watch_ads;
      ImageView imgRewardDialogWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardDialogWatchAds == null) {
        break missingId;
      }

      id = R.id.img_reward_dialog_watch_ads_bg;
      ImageView imgRewardDialogWatchAdsBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardDialogWatchAdsBg == null) {
        break missingId;
      }

      id = R.id.img_reward_dialog_watch_ads_loading;
      ImageView imgRewardDialogWatchAdsLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardDialogWatchAdsLoading == null) {
        break missingId;
      }

      id = R.id.img_reward_dialog_watch_ads_loading_bg;
      ImageView imgRewardDialogWatchAdsLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardDialogWatchAdsLoadingBg == null) {
        break missingId;
      }

      id = R.id.tx_get_premium;
      TextView txGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (txGetPremium == null) {
        break missingId;
      }

      id = R.id.tx_reward_dialog_content;
      TextView txRewardDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (txRewardDialogContent == null) {
        break missingId;
      }

      id = R.id.tx_watch_ads;
      TextView txWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (txWatchAds == null) {
        break missingId;
      }

      id = R.id.tx_watch_ads_loading;
      TextView txWatchAdsLoading = ViewBindings.findChildViewById(rootView, id);
      if (txWatchAdsLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is some other view type.
      return new DialogRewardBinding((ConstraintLayout) rootView, groupWatchAds,
          groupWatchAdsLoading, imgRewardDialogClose, imgRewardDialogGetPremiumBg,
          imgRewardDialogWatchAdsBg, imgRewardDialogWatchAdsLoading);
    }
    // getResourceName gives the package:type/entry form, so a missing close image is reported with
    // an id ending in :id/img_reward_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
