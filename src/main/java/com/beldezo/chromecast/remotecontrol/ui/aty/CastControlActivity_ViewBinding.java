/*
 * Binds CastControlActivity's view fields from an inflated layout and attaches debounced click
 * listeners that all route to the activity's click(View). The constructor looks up eleven views by
 * id and assigns them to the activity's fields. It also keeps the five clickable views in its own
 * fields so unbind can detach their listeners later. unbind may run only once: it clears the
 * target reference first, then nulls the activity's fields, then removes the listeners, and a
 * second call throws IllegalStateException.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.my.RadiusImageView;

public class CastControlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect that the
   * bindings were already cleared.
   */
  public CastControlActivity target;

  /**
   * Each of these five fields holds a view that got a click listener, so unbind can detach it
   * without looking the view up again.
   */
  public View viewPlayPause;

  public View viewBack;

  public View viewPower;

  public View viewVolUp10;

  public View viewVolDown10;

  @UiThread
  public CastControlActivity_ViewBinding(final CastControlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that carries the quoted description when the id is
    // missing from the layout, so each id must exist in the activity's layout.
    target.mCastingName = Utils.findRequiredViewAsType(source, R.id.tv_casting_media_name, "field 'mCastingName'", TextView.class);
    target.mCastingPoster = Utils.findRequiredViewAsType(source, R.id.riv_casting_poster, "field 'mCastingPoster'", RadiusImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_video_casting, "field 'mProgressBar'", ProgressBar.class);
    target.mSchedule = Utils.findRequiredViewAsType(source, R.id.tv_video_cast_schedule, "field 'mSchedule'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_cast_duration, "field 'mDuration'", TextView.class);
    target.mCrossBg = Utils.findRequiredView(source, R.id.v_cast_control_cross_bg, "field 'mCrossBg'");
    target.mVolUp = Utils.findRequiredViewAsType(source, R.id.aiv_cast_control_vol_up, "field 'mVolUp'", AppCompatImageView.class);
    target.mVolDown = Utils.findRequiredViewAsType(source, R.id.aiv_cast_control_vol_down, "field 'mVolDown'", AppCompatImageView.class);
    target.mRewind = Utils.findRequiredViewAsType(source, R.id.aiv_cast_control_rewind, "field 'mRewind'", AppCompatImageView.class);
    target.mForward = Utils.findRequiredViewAsType(source, R.id.aiv_cast_control_forward, "field 'mForward'", AppCompatImageView.class);
    // The play/pause view is both an activity field and a click target, so it is looked up once
    // and cast separately, and its description names both uses.
    view = Utils.findRequiredView(source, R.id.aiv_control_play_pause, "field 'mPlayPause' and method 'click'");
    target.mPlayPause = Utils.castView(view, R.id.aiv_control_play_pause, "field 'mPlayPause'", AppCompatImageView.class);
    viewPlayPause = view;
    view.setOnClickListener(new PlayPauseClickListener(target));
    // The back, power and two ten-step volume views are only click targets, so they get no
    // activity field and are kept here alone.
    view = Utils.findRequiredView(source, R.id.aiv_cast_control_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_cast_control_power, "method 'click'");
    viewPower = view;
    view.setOnClickListener(new PowerClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_cast_control_vol_up10, "method 'click'");
    viewVolUp10 = view;
    view.setOnClickListener(new VolumeUp10ClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_cast_control_vol_down10, "method 'click'");
    viewVolDown10 = view;
    view.setOnClickListener(new VolumeDown10ClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The reference is read into a local and the field is nulled before any clearing, so the guard
    // above rejects a repeated call.
    CastControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCastingName = null;
    target.mCastingPoster = null;
    target.mProgressBar = null;
    target.mSchedule = null;
    target.mDuration = null;
    target.mCrossBg = null;
    target.mVolUp = null;
    target.mVolDown = null;
    target.mRewind = null;
    target.mForward = null;
    target.mPlayPause = null;

    // Removing the listeners drops their references to the activity, because every listener holds
    // the activity it forwards clicks to.
    viewPlayPause.setOnClickListener(null);
    viewPlayPause = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPower.setOnClickListener(null);
    viewPower = null;
    viewVolUp10.setOnClickListener(null);
    viewVolUp10 = null;
    viewVolDown10.setOnClickListener(null);
    viewVolDown10 = null;
  }
}
