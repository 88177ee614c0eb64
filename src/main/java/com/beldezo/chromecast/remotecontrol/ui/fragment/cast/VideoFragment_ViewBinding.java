/*
 * Connects VideoFragment's four view fields and allow button to the inflated layout, and undoes
 * that on unbind. The required-view helpers throw an exception naming the field if an id is
 * missing or has the wrong type. unbind sets the same fields to null and detaches the click
 * listener.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldezo.chromecast.remotecontrol.R;

public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind detects this and throws.
     */
    public VideoFragment target;

    /**
     * Kept only so unbind can detach the listener it was given.
     */
    public View permissionAllowView;

    @UiThread
    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_video, "field 'mRecyclerView'", RecyclerView.class);
        target.mGroupPermission = Utils.findRequiredViewAsType(source, R.id.group_video_permission, "field 'mGroupPermission'", Group.class);
        target.mEmptyPoster = Utils.findRequiredViewAsType(source, R.id.text_video_empty, "field 'mEmptyPoster'", AppCompatTextView.class);
        target.mGroupLoading = Utils.findRequiredViewAsType(source, R.id.group_video_loading, "field 'mGroupLoading'", Group.class);
        view = Utils.findRequiredView(source, R.id.text_permission_allow, "method 'click'");
        permissionAllowView = view;
        view.setOnClickListener(new VideoFragment_ViewBinding$ClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mGroupPermission = null;
        target.mEmptyPoster = null;
        target.mGroupLoading = null;

        // Removing the listener drops its reference to the fragment, so the view no longer holds
        // the fragment.
        permissionAllowView.setOnClickListener(null);
        permissionAllowView = null;
    }
}
