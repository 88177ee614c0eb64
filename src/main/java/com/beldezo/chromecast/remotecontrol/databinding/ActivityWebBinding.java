/*
 * Holds the browser screen's views, found once from activity_web, so WebActivity reads fields
 * instead of searching the view tree. inflate builds the layout and hands its root to bind. bind
 * checks nineteen ids in a fixed order, stops at the first one missing and throws naming it;
 * otherwise it builds the binding. The constructor and the root field are private, so bind is the
 * only way to create one and getRoot the only way to reach the root.
 */
package com.beldezo.chromecast.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.my.ClearEditText;
import com.beldezo.chromecast.remotecontrol.ui.my.MarqueeTextView;
import com.beldezo.chromecast.remotecontrol.ui.my.RoundImageView;

/**
 * ViewBinding for the activity_web layout, named after its layout file. WebActivity creates it
 * with inflate(LayoutInflater).
 */
public final class ActivityWebBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field holds the view for the id with the same words in snake case; for example,
   * aivBarBtn1 comes from aiv_bar_btn1.
   */
  @NonNull
  public final AppCompatImageView aivBarBtn1;

  @NonNull
  public final AppCompatImageView aivBarBtnPower;

  @NonNull
  public final AppCompatImageView aivBarPlayPause;

  @NonNull
  public final AppCompatImageView aivWebBack;

  @NonNull
  public final AppCompatImageView aivWebRefresh;

  /**
   * The field's type is ClearEditText, so the view under cet_web_search must be of that class. A
   * different class fails with ClassCastException inside bind.
   */
  @NonNull
  public final ClearEditText cetWebSearch;

  @NonNull
  public final ConstraintLayout clBarMediaThumb;

  @NonNull
  public final ConstraintLayout clWebCastControlBar;

  @NonNull
  public final FrameLayout flWeb;

  /**
   * A ConstraintLayout Group, a helper that sets the visibility of the views it references all at
   * once.
   */
  @NonNull
  public final Group groupWebSearch;

  /**
   * The four guide images are looked up like the rest, and all of them are required.
   */
  @NonNull
  public final ImageView ivWebGuideCast;

  @NonNull
  public final ImageView ivWebGuideHome;

  @NonNull
  public final ImageView ivWebGuideLast;

  @NonNull
  public final ImageView ivWebGuideNext;

  /**
   * Typed as MarqueeTextView, so the view under mtv_bar_media_name must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final MarqueeTextView mtvBarMediaName;

  /**
   * Both round images must be RoundImageView in the layout, for the same reason.
   */
  @NonNull
  public final RoundImageView rivBarMediaMask;

  @NonNull
  public final RoundImageView rivBarMediaThumb;

  /**
   * Kept as a plain View, so any view class under v_bar_media_idle is accepted.
   */
  @NonNull
  public final View vBarMediaIdle;

  /**
   * Maps to text_web_title like the others, even though its name starts differently.
   */
  @NonNull
  public final TextView textWebTitle;

  /**
   * Private, so a binding is only made through bind, after every view has been checked.
   */
  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivBarBtn1,
      @NonNull AppCompatImageView aivBarBtnPower,
      @NonNull AppCompatImageView aivBarPlayPause,
      @NonNull AppCompatImageView aivWebBack,
      @NonNull AppCompatImageView aivWebRefresh,
      @NonNull ClearEditText cetWebSearch,
      @NonNull ConstraintLayout clBarMediaThumb,
      @NonNull ConstraintLayout clWebCastControlBar,
      @NonNull FrameLayout flWeb,
      @NonNull Group groupWebSearch,
      @NonNull ImageView ivWebGuideCast,
      @NonNull ImageView ivWebGuideHome,
      @NonNull ImageView ivWebGuideLast,
      @NonNull ImageView ivWebGuideNext,
      @NonNull MarqueeTextView mtvBarMediaName,
      @NonNull RoundImageView rivBarMediaMask,
      @NonNull RoundImageView rivBarMediaThumb,
      @NonNull View vBarMediaIdle,
      @NonNull TextView textWebTitle) {
    this.rootView = rootView;
    this.aivBarBtn1 = aivBarBtn1;
    this.aivBarBtnPower = aivBarBtnPower;
    this.aivBarPlayPause = aivBarPlayPause;
    this.aivWebBack = aivWebBack;
    this.aivWebRefresh = aivWebRefresh;
    this.cetWebSearch = cetWebSearch;
    this.clBarMediaThumb = clBarMediaThumb;
    this.clWebCastControlBar = clWebCastControlBar;
    this.flWeb = flWeb;
    this.groupWebSearch = groupWebSearch;
    this.ivWebGuideCast = ivWebGuideCast;
    this.ivWebGuideHome = ivWebGuideHome;
    this.ivWebGuideLast = ivWebGuideLast;
    this.ivWebGuideNext = ivWebGuideNext;
    this.mtvBarMediaName = mtvBarMediaName;
    this.rivBarMediaMask = rivBarMediaMask;
    this.rivBarMediaThumb = rivBarMediaThumb;
    this.vBarMediaIdle = vBarMediaIdle;
    this.textWebTitle = textWebTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards, so bind always gets the
    // layout's root. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id of the layout is required: a missing one throws and names it.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the missing view.
    int id;
    missingId: {
      // The checks run in field order, and the first missing id ends the search, so only one
      // missing view is reported per attempt even when several are absent.
      id = R.id.aiv_bar_btn1;
      AppCompatImageView aivBarBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (aivBarBtn1 == null) {
        break missingId;
      }

      id = R.id.aiv_bar_btn_power;
      AppCompatImageView aivBarBtnPower = ViewBindings.findChildViewById(rootView, id);
      if (aivBarBtnPower == null) {
        break missingId;
      }

      id = R.id.aiv_bar_play_pause;
      AppCompatImageView aivBarPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (aivBarPlayPause == null) {
        break missingId;
      }

      id = R.id.aiv_web_back;
      AppCompatImageView aivWebBack = ViewBindings.findChildViewById(rootView, id);
      if (aivWebBack == null) {
        break missingId;
      }

      id = R.id.aiv_web_refresh;
      AppCompatImageView aivWebRefresh = ViewBindings.findChildViewById(rootView, id);
      if (aivWebRefresh == null) {
        break missingId;
      }

      id = R.id.cet_web_search;
      ClearEditText cetWebSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetWebSearch == null) {
        break missingId;
      }

      id = R.id.cl_bar_media_thumb;
      ConstraintLayout clBarMediaThumb = ViewBindings.findChildViewById(rootView, id);
      if (clBarMediaThumb == null) {
        break missingId;
      }

      id = R.id.cl_web_cast_control_bar;
      ConstraintLayout clWebCastControlBar = ViewBindings.findChildViewById(rootView, id);
      if (clWebCastControlBar == null) {
        break missingId;
      }

      id = R.id.fl_web;
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.group_web_search;
      Group groupWebSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupWebSearch == null) {
        break missingId;
      }

      id = R.id.iv_web_guide_cast;
      ImageView ivWebGuideCast = ViewBindings.findChildViewById(rootView, id);
      if (ivWebGuideCast == null) {
        break missingId;
      }

      id = R.id.iv_web_guide_home;
      ImageView ivWebGuideHome = ViewBindings.findChildViewById(rootView, id);
      if (ivWebGuideHome == null) {
        break missingId;
      }

      id = R.id.iv_web_guide_last;
      ImageView ivWebGuideLast = ViewBindings.findChildViewById(rootView, id);
      if (ivWebGuideLast == null) {
        break missingId;
      }

      id = R.id.iv_web_guide_next;
      ImageView ivWebGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (ivWebGuideNext == null) {
        break missingId;
      }

      id = R.id.mtv_bar_media_name;
      MarqueeTextView mtvBarMediaName = ViewBindings.findChildViewById(rootView, id);
      if (mtvBarMediaName == null) {
        break missingId;
      }

      id = R.id.riv_bar_media_mask;
      RoundImageView rivBarMediaMask = ViewBindings.findChildViewById(rootView, id);
      if (rivBarMediaMask == null) {
        break missingId;
      }

      id = R.id.riv_bar_media_thumb;
      RoundImageView rivBarMediaThumb = ViewBindings.findChildViewById(rootView, id);
      if (rivBarMediaThumb == null) {
        break missingId;
      }

      id = R.id.v_bar_media_idle;
      View vBarMediaIdle = ViewBindings.findChildViewById(rootView, id);
      if (vBarMediaIdle == null) {
        break missingId;
      }

      id = R.id.text_web_title;
      TextView textWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWebTitle == null) {
        break missingId;
      }

      // Every found view is kept, in the constructor's order. Many arguments share a type, so
      // swapping two here would silently swap fields.
      return new ActivityWebBinding((ConstraintLayout) rootView, aivBarBtn1, aivBarBtnPower,
          aivBarPlayPause, aivWebBack, aivWebRefresh, cetWebSearch, clBarMediaThumb,
          clWebCastControlBar, flWeb, groupWebSearch, ivWebGuideCast, ivWebGuideHome,
          ivWebGuideLast, ivWebGuideNext, mtvBarMediaName, rivBarMediaMask, rivBarMediaThumb,
          vBarMediaIdle, textWebTitle);
    }
    // Example: a layout lacking fl_web throws NullPointerException with the message Missing
    // required view with ID: followed by the name in the package:id/fl_web form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
