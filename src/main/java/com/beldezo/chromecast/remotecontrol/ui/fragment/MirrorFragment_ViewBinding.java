/*
 * Binds MirrorFragment's views and clicks from an inflated layout and releases them on unbind. The
 * constructor looks up four required views into the fragment's fields and routes three clickable
 * views to the fragment's click method. unbind clears those fields and listeners and may be called
 * only once per binding.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.admob.PushAdsBannerType;
import com.beldezo.chromecast.remotecontrol.ui.my.IndicatorView;

public class MirrorFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value marks the binding as already
   * cleared.
   */
  public MirrorFragment target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  public View startView;

  public View moreView;

  public View subscribeVipView;

  @UiThread
  public MirrorFragment_ViewBinding(final MirrorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change breaks binding at once.
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.vp2_mirror, "field 'mViewPager2'", ViewPager2.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_mirror, "field 'mIndicator'", IndicatorView.class);
    target.mAdLay = Utils.findRequiredViewAsType(source, R.id.frame_ad_mirror, "field 'mAdLay'", FrameLayout.class);
    target.mPushAdsBannerType = Utils.findRequiredViewAsType(source, R.id.push_ad_mirror, "field 'mPushAdsBannerType'", PushAdsBannerType.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_mirror_start, "method 'click'");
    startView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three views share click, which must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mirror_more, "method 'click'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subscribe_vip, "method 'click'");
    subscribeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    MirrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager2 = null;
    target.mIndicator = null;
    target.mAdLay = null;
    target.mPushAdsBannerType = null;

    startView.setOnClickListener(null);
    startView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    subscribeVipView.setOnClickListener(null);
    subscribeVipView = null;
  }
}
