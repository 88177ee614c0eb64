/*
 * Fills ConnectFragment's six view fields with views looked up by id under a given root view, and
 * unbind sets them back to null. One instance serves one fragment view, and unbind may only be
 * called once.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.admob.PushAdsRectangleType;
import com.liaoinstan.springview.widget.SpringView;

public class ConnectFragment_ViewBinding implements Unbinder {
  public ConnectFragment target;

  @UiThread
  public ConnectFragment_ViewBinding(ConnectFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_search_loading, "field 'mLoading'", ImageView.class);
    target.mGroupLoading = Utils.findRequiredViewAsType(source, R.id.group_search_loading, "field 'mGroupLoading'", Group.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.sv_device, "field 'mSpringView'", SpringView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_device, "field 'mRecyclerView'", RecyclerView.class);
    target.mAdLay = Utils.findRequiredViewAsType(source, R.id.frame_ad_connect, "field 'mAdLay'", FrameLayout.class);
    target.mRectangleType = Utils.findRequiredViewAsType(source, R.id.push_ad_connect, "field 'mRectangleType'", PushAdsRectangleType.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound even before the fields are nulled.
    this.target = null;

    target.mLoading = null;
    target.mGroupLoading = null;
    target.mSpringView = null;
    target.mRecyclerView = null;
    target.mAdLay = null;
    target.mRectangleType = null;
  }
}
