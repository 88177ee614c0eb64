/*
 * Connects a SearchTvDialog to its views. The constructor looks up six views by id, casts them and
 * stores them in the dialog's fields, then wires the close view to a CancelClickListener. unbind
 * reverses this by setting every field to null and removing the close listener, and it may be
 * called only once per binding.
 */
package com.beldezo.chromecast.remotecontrol.ui.dialog;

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
import com.beldezo.chromecast.remotecontrol.ui.admob.SearchRectangleAdView;
import com.liaoinstan.springview.widget.SpringView;

public class SearchTvDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public SearchTvDialog target;

    /**
     * Kept so that unbind can remove the close listener.
     */
    public View closeView;

    @UiThread
    public SearchTvDialog_ViewBinding(final SearchTvDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing or the view has another type.
        target.mLoading = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_dialog_search_loading, "field 'mLoading'", ImageView.class);
        target.mGroupLoading = (Group) Utils.findRequiredViewAsType(source, R.id.group_search_loading, "field 'mGroupLoading'", Group.class);
        target.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rlv_device, "field 'mRecyclerView'", RecyclerView.class);
        target.mSpringView = (SpringView) Utils.findRequiredViewAsType(source, R.id.sv_device, "field 'mSpringView'", SpringView.class);
        target.mAd = (SearchRectangleAdView) Utils.findRequiredViewAsType(source, R.id.ad_search_rectangle, "field 'mAd'", SearchRectangleAdView.class);
        target.mBannerAd = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.ad_search_banner, "field 'mBannerAd'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.aiv_dialog_close, "method 'click'");
        closeView = view;
        view.setOnClickListener(new CancelClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTvDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLoading = null;
        target.mGroupLoading = null;
        target.mRecyclerView = null;
        target.mSpringView = null;
        target.mAd = null;
        target.mBannerAd = null;
        // Removing the listener drops the close view's hold on the dialog through
        // CancelClickListener.
        closeView.setOnClickListener(null);
        closeView = null;

    }
}
