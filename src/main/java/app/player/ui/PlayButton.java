/*
 * Draws a circular background with a PlayPauseIcon centred inside it and toggles playback on
 * click. onAttach registers three event handlers on the player's bus and a click listener that
 * starts or pauses depending on the player's state; the handlers keep the icon in step, showing
 * pause after a start event and play after pause or prepared events. onDetach removes the listener
 * and unregisters the handlers.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import overlay.OverlayView;
import overlay.PlaybackReason;
import eventbus.PlayerEvent;
import playerevents.PlaybackPausedEvent;
import playerevents.PlaybackPreparedEvent;
import playerevents.PlaybackStartEvent;
import playerevents.PlayerEventHandler;
import playerevents.TypedEventHandler;
import viewutil.ViewUtils;

/**
 * An overlay which presents a play/pause button on a round background,
 * centered in its parent.
 */
public final class PlayButton extends OverlayView {
  public final StartedHandler startedHandler = new StartedHandler();
  public final PausedHandler pausedHandler = new PausedHandler();
  public final PreparedHandler preparedHandler = new PreparedHandler();
  public final PlayPauseIcon toggleButton;
  public final Paint backgroundPaint;

  public PlayButton(Context context, boolean isDarkened) {
    super(context, 0);
    toggleButton = new PlayPauseIcon(context, isDarkened);
    DisplayMetrics dm = getResources().getDisplayMetrics();

    // The icon is 23.76 dp square, e.g. 47 px at density 2 after the int cast truncates 47.52.
    RelativeLayout.LayoutParams toggleParams = new RelativeLayout.LayoutParams(
        (int) (23.76 * dm.density),
        (int) (23.76 * dm.density));
    toggleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    toggleButton.setLayoutParams(toggleParams);
    // Checked means the play triangle, the state shown before any playback event arrives.
    toggleButton.setChecked(true);
    // Overrides the setClickable(true) done in the PlayPauseIcon constructor, so the icon itself
    // does not take clicks and the listener set on this overlay handles them.
    toggleButton.setClickable(false);

    backgroundPaint = new Paint();
    backgroundPaint.setStyle(Paint.Style.FILL);
    // Darkened style gives a translucent black circle; otherwise it is white at alpha 204 of 255.
    if (isDarkened) {
      backgroundPaint.setColor(0x99000000);
    } else {
      backgroundPaint.setColor(Color.WHITE);
      backgroundPaint.setAlpha(204);
    }

    ViewUtils.setBackgroundColor(this, Color.TRANSPARENT);
    addView(toggleButton);
    setGravity(Gravity.CENTER);

    // The overlay itself is 72 dp square and centred in its parent; onDraw fills that area with
    // the circle.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        (int) (72.0 * dm.density),
        (int) (72.0 * dm.density));
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    setLayoutParams(params);
  }

  @Override public void onAttach() {
    if (getVideoView() != null) {
      getVideoView().getEventBus().registerAll(startedHandler, pausedHandler, preparedHandler);
    }
    setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (getVideoView() == null) {
          return;
        }
        // Cases are player state ordinals: four states start playback, state 3 pauses it.
        switch (getVideoView().getState().ordinal()) {
          case 2:
          case 0:
          case 4:
          case 6:
            getVideoView().start(PlaybackReason.USER_STARTED);
            break;
          case 3:
            getVideoView().pause(true);
            break;
          default:
            break;
        }
      }
    });
  }

  @Override public void onDetach() {
    setOnClickListener(null);
    if (getVideoView() != null) {
      getVideoView().getEventBus().unregisterAll(preparedHandler, pausedHandler, startedHandler);
    }
  }

  @Override public void onDraw(Canvas canvas) {
    // Radius is half the smaller padded dimension: at 144 x 144 px with no padding, size is 72 and
    // the circle is centred at (72, 72) with radius 72, touching all four edges.
    int size = Math.min(
        getWidth() - getPaddingLeft() - getPaddingRight(),
        getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    canvas.drawCircle(getPaddingLeft() + size, getPaddingTop() + size, size, backgroundPaint);
    super.onDraw(canvas);
  }

  private final class StartedHandler extends PlayerEventHandler {
    StartedHandler() {
      super(1);
    }

    @Override public void onEvent(PlayerEvent event) {
      PlaybackStartEvent playbackStartEvent = (PlaybackStartEvent) event;
      // Playback started, so the icon switches to the pause bars.
      toggleButton.setChecked(false);
    }
  }

  private final class PausedHandler extends TypedEventHandler {
    PausedHandler() {
      super(1);
    }

    @Override public void onEvent(PlayerEvent event) {
      PlaybackPausedEvent playbackPausedEvent = (PlaybackPausedEvent) event;
      toggleButton.setChecked(true);
    }
  }

  private final class PreparedHandler extends PlayerEventHandler {
    PreparedHandler() {
      super(0);
    }

    @Override public void onEvent(PlayerEvent event) {
      PlaybackPreparedEvent playbackPreparedEvent = (PlaybackPreparedEvent) event;
      toggleButton.setChecked(true);
    }
  }
}
