/*
 * Wires CastFragment to its inflated layout: the constructor looks up each view by resource id in
 * source, stores it in the matching fragment field, and gives each clickable view a debouncing
 * listener that forwards to the fragment's click, tabClick or barClick. It must run on the UI
 * thread after inflation, and Utils throws if a required id is absent or its view is not of the
 * expected type, using the quoted description in the error. The views that carry listeners are
 * also kept here so unbind can detach them. unbind clears every field it set and may run only
 * once.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.admob.PushAdsBannerType;
import com.beldezo.chromecast.remotecontrol.ui.my.ClearEditText;
import com.beldezo.chromecast.remotecontrol.ui.my.MarqueeTextView;
import com.beldezo.chromecast.remotecontrol.ui.my.RoundImageView;
import com.google.android.material.tabs.TabLayout;

public class CastFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, which marks this binding as
   * spent.
   */
  public CastFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each is assigned just before
   * its listener is attached in the constructor.
   */
  public View connectView;

  public View tabVideoView;

  public View tabPhotoView;

  public View tabMusicView;

  public View barPreOrVolDownView;

  public View barPlayOrPauseView;

  public View barBtn1View;

  public View youTubeView;

  public View googleView;

  public View ytbGameView;

  public View imageOnlineView;

  public View powerView;

  @UiThread
  public CastFragment_ViewBinding(CastFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the type check; a missing or differently
    // typed view throws instead of leaving the field null.
    target.mWebSearch = Utils.findRequiredViewAsType(source, R.id.cet_cast_search_bar, "field 'mWebSearch'", ClearEditText.class);
    // One lookup serves both a field and a click method, which is why the description names both;
    // the same view is then cast for the field and kept as connectView.
    view = Utils.findRequiredView(source, R.id.iv_cast_connect, "field 'mConnectState' and method 'click'");
    target.mConnectState = Utils.castView(view, R.id.iv_cast_connect, "field 'mConnectState'", ImageView.class);
    connectView = view;
    // Connect, YouTube, Google, game and image-online views all route to the fragment's single
    // click method, which must tell them apart by view id.
    view.setOnClickListener(new ConnectClickListener(target));
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_cast, "field 'mTabLayout'", TabLayout.class);
    // The three tab views share tabClick through separate listener classes, so the handler must
    // branch on the view it is given.
    view = Utils.findRequiredView(source, R.id.v_cast_tab_video, "field 'mTabVideoTv' and method 'tabClick'");
    target.mTabVideoTv = Utils.castView(view, R.id.v_cast_tab_video, "field 'mTabVideoTv'", TextView.class);
    tabVideoView = view;
    view.setOnClickListener(new VideoTabClickListener(target));
    view = Utils.findRequiredView(source, R.id.v_cast_tab_photo, "field 'mTabPhotoTv' and method 'tabClick'");
    target.mTabPhotoTv = Utils.castView(view, R.id.v_cast_tab_photo, "field 'mTabPhotoTv'", TextView.class);
    tabPhotoView = view;
    view.setOnClickListener(new PhotoTabClickListener(target));
    view = Utils.findRequiredView(source, R.id.v_cast_tab_music, "field 'mTabMusicTv' and method 'tabClick'");
    target.mTabMusicTv = Utils.castView(view, R.id.v_cast_tab_music, "field 'mTabMusicTv'", TextView.class);
    tabMusicView = view;
    view.setOnClickListener(new MusicTabClickListener(target));
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.vp2_cast, "field 'mViewPager2'", ViewPager2.class);
    target.mClControlBar = Utils.findRequiredViewAsType(source, R.id.cl_cast_control_bar, "field 'mClControlBar'", ConstraintLayout.class);
    target.mClBarMediaThumb = Utils.findRequiredViewAsType(source, R.id.cl_bar_media_thumb, "field 'mClBarMediaThumb'", ConstraintLayout.class);
    target.mIvBarMediaThumb = Utils.findRequiredViewAsType(source, R.id.riv_bar_media_thumb, "field 'mIvBarMediaThumb'", RoundImageView.class);
    target.mIvBarMediaMask = Utils.findRequiredViewAsType(source, R.id.riv_bar_media_mask, "field 'mIvBarMediaMask'", RoundImageView.class);
    target.mBarMediaName = Utils.findRequiredViewAsType(source, R.id.mtv_bar_media_name, "field 'mBarMediaName'", MarqueeTextView.class);
    // The previous/volume-down, play/pause and btn1 controls all route to barClick, so that method
    // must switch on the view id.
    view = Utils.findRequiredView(source, R.id.aiv_bar_btn_pre_vol_down, "field 'mBarPreOrVolDown' and method 'barClick'");
    target.mBarPreOrVolDown = Utils.castView(view, R.id.aiv_bar_btn_pre_vol_down, "field 'mBarPreOrVolDown'", AppCompatImageView.class);
    barPreOrVolDownView = view;
    view.setOnClickListener(new PreOrVolDownClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_bar_play_pause, "field 'mBarPlayOrPause' and method 'barClick'");
    target.mBarPlayOrPause = Utils.castView(view, R.id.aiv_bar_play_pause, "field 'mBarPlayOrPause'", AppCompatImageView.class);
    barPlayOrPauseView = view;
    view.setOnClickListener(new PlayPauseClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_bar_btn1, "field 'mBarBtn1' and method 'barClick'");
    target.mBarBtn1 = Utils.castView(view, R.id.aiv_bar_btn1, "field 'mBarBtn1'", AppCompatImageView.class);
    barBtn1View = view;
    view.setOnClickListener(new Btn1ClickListener(target));
    target.mAdLay = Utils.findRequiredViewAsType(source, R.id.frame_ad_cast, "field 'mAdLay'", FrameLayout.class);
    target.mPushAdsBannerType = Utils.findRequiredViewAsType(source, R.id.push_ad_cast, "field 'mPushAdsBannerType'", PushAdsBannerType.class);
    // These views have no fragment field; only the click method is bound, so findRequiredView is
    // used without a cast and the view is held here for unbind alone.
    view = Utils.findRequiredView(source, R.id.atv_you_tube, "method 'click'");
    youTubeView = view;
    view.setOnClickListener(new YouTubeClickListener(target));
    view = Utils.findRequiredView(source, R.id.atv_google, "method 'click'");
    googleView = view;
    view.setOnClickListener(new GoogleClickListener(target));
    view = Utils.findRequiredView(source, R.id.atv_ytb_game, "method 'click'");
    ytbGameView = view;
    view.setOnClickListener(new YtbGameClickListener(target));
    view = Utils.findRequiredView(source, R.id.atv_image_online, "method 'click'");
    imageOnlineView = view;
    view.setOnClickListener(new ImageOnlineClickListener(target));
    // The power button also goes to barClick, alongside the other control bar buttons, but has no
    // field of its own.
    view = Utils.findRequiredView(source, R.id.aiv_bar_btn_power, "method 'barClick'");
    powerView = view;
    view.setOnClickListener(new PowerClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fragment fields can still be cleared after this.target is nulled.
    CastFragment target = this.target;
    // Guards against a second unbind; the first call leaves target null, so any repeat throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy; fragment code
    // that runs afterwards will see null rather than detached views.
    target.mWebSearch = null;
    target.mConnectState = null;
    target.mTabLayout = null;
    target.mTabVideoTv = null;
    target.mTabPhotoTv = null;
    target.mTabMusicTv = null;
    target.mViewPager2 = null;
    target.mClControlBar = null;
    target.mClBarMediaThumb = null;
    target.mIvBarMediaThumb = null;
    target.mIvBarMediaMask = null;
    target.mBarMediaName = null;
    target.mBarPreOrVolDown = null;
    target.mBarPlayOrPause = null;
    target.mBarBtn1 = null;
    target.mAdLay = null;
    target.mPushAdsBannerType = null;

    // Each listener holds the fragment, so clearing them stops the views from keeping it reachable
    // and stops late clicks from calling into it after unbind.
    connectView.setOnClickListener(null);
    connectView = null;
    tabVideoView.setOnClickListener(null);
    tabVideoView = null;
    tabPhotoView.setOnClickListener(null);
    tabPhotoView = null;
    tabMusicView.setOnClickListener(null);
    tabMusicView = null;
    barPreOrVolDownView.setOnClickListener(null);
    barPreOrVolDownView = null;
    barPlayOrPauseView.setOnClickListener(null);
    barPlayOrPauseView = null;
    barBtn1View.setOnClickListener(null);
    barBtn1View = null;
    youTubeView.setOnClickListener(null);
    youTubeView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    ytbGameView.setOnClickListener(null);
    ytbGameView = null;
    imageOnlineView.setOnClickListener(null);
    imageOnlineView = null;
    powerView.setOnClickListener(null);
    powerView = null;
  }
}
