/*
 * Binds MusicFragment's four views and the allow button's click from the inflated layout, and
 * unbind releases them. A second call to unbind throws IllegalStateException.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldezo.chromecast.remotecontrol.R;

public class MusicFragment_ViewBinding implements Unbinder {
  public MusicFragment target;

  /**
   * Held so that unbind can remove the allow button's listener.
   */
  public View permissionAllowView;

  @UiThread
  public MusicFragment_ViewBinding(final MusicFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_music, "field 'mRecyclerView'", RecyclerView.class);
    target.mGroupPermission = Utils.findRequiredViewAsType(source, R.id.group_music_permission, "field 'mGroupPermission'", Group.class);
    target.mEmptyPoster = Utils.findRequiredViewAsType(source, R.id.text_music_empty, "field 'mEmptyPoster'", AppCompatTextView.class);
    target.mGroupLoading = Utils.findRequiredViewAsType(source, R.id.group_music_loading, "field 'mGroupLoading'", Group.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_permission_allow, "method 'click'");
    permissionAllowView = view;
    // Clicks are debounced and forwarded to MusicFragment.click, which starts a permission request
    // just as a tap does.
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
    MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mGroupPermission = null;
    target.mEmptyPoster = null;
    target.mGroupLoading = null;

    permissionAllowView.setOnClickListener(null);
    permissionAllowView = null;
  }
}
