/*
 * Holds a 25 dp PlayPauseIcon that stays hidden until the player reports the end of buffering,
 * then lets a touch start or pause playback. onAttach installs this class as touch listener on
 * both the overlay and the icon and registers four handlers on the event bus; onDetach reverses
 * both in the opposite order. Start, pause and prepared events keep the icon in step with
 * playback, while the show handler only changes visibility.
 */
package app.player.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import player.VideoPlayer;
import overlay.OverlayView;
import overlay.PlaybackReason;
import eventbus.PlayerEvent;
import playerevents.BufferingEndedEvent;
import playerevents.PlaybackPausedEvent;
import playerevents.PlaybackPreparedEvent;
import playerevents.PlaybackStartEvent;
import playerevents.PlayerEventHandler;
import playerevents.TypedEventHandler;
import playerstate.PlayerState;

/**
 * An overlay which presents a play/pause toggle. It starts hidden and
 * becomes visible on a {@link BufferingEndedEvent}; touches start or
 * pause playback depending on the player state.
 */
public final class PlayToggleOverlay extends OverlayView
    implements View.OnTouchListener {
  public final ShowHandler showHandler = new ShowHandler();
  public final StartedHandler startedHandler = new StartedHandler();
  public final PausedHandler pausedHandler = new PausedHandler();
  public final PreparedHandler preparedHandler = new PreparedHandler();
  public final PlayPauseIcon toggleButton;

  public PlayToggleOverlay(Context context) {
    super(context);
    DisplayMetrics dm = getResources().getDisplayMetrics();

    toggleButton = new PlayPauseIcon(context, false);
    // Begins with the play triangle.
    toggleButton.setChecked(true);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        (int) (25 * dm.density),
        (int) (25 * dm.density));

    // Hidden until ShowHandler runs on a buffering-ended event; nothing in this class hides it
    // again.
    setVisibility(View.GONE);
    addView(toggleButton, params);
    setClickable(true);
    setFocusable(true);
  }

  @Override public void onAttach() {
    // The same listener serves both views, so a touch on the icon or on the rest of the overlay
    // behaves alike.
    toggleButton.setOnTouchListener(this);
    setOnTouchListener(this);
    if (getVideoView() != null) {
      getVideoView().getEventBus().registerAll(showHandler, preparedHandler, startedHandler, pausedHandler);
    }
  }

  @Override public void onDetach() {
    if (getVideoView() != null) {
      getVideoView().getEventBus().unregisterAll(pausedHandler, startedHandler, preparedHandler, showHandler);
    }
    setOnTouchListener(null);
    toggleButton.setOnTouchListener(null);
  }

  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    // Only the finger-up action acts; down and move return false without changing playback.
    if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
      return false;
    }

    // Without a player there is nothing to control, so the touch is left unhandled.
    VideoPlayer videoPlayer = getVideoView();
    if (videoPlayer == null) {
      return false;
    }

    // Prepared, paused or completed players are started and the touch is reported as handled; a
    // started player is paused but false is still returned; any other state is ignored.
    if (videoPlayer.getState() == PlayerState.PREPARED
        || videoPlayer.getState() == PlayerState.PAUSED
        || videoPlayer.getState() == PlayerState.PLAYBACK_COMPLETED) {
      videoPlayer.start(PlaybackReason.USER_STARTED);
      return true;
    } else if (videoPlayer.getState() == PlayerState.STARTED) {
      videoPlayer.pause(true);
    }

    return false;
  }

  private final class ShowHandler extends PlayerEventHandler {
    ShowHandler() {
      super(2);
    }

    @Override public void onEvent(PlayerEvent event) {
      BufferingEndedEvent bufferingEndedEvent = (BufferingEndedEvent) event;
      // Each buffering-ended event sets visibility again, so repeats have no further effect.
      setVisibility(View.VISIBLE);
    }
  }

  private final class StartedHandler extends PlayerEventHandler {
    StartedHandler() {
      super(1);
    }

    @Override public void onEvent(PlayerEvent event) {
      PlaybackStartEvent playbackStartEvent = (PlaybackStartEvent) event;
      // A start event switches to the pause icon; prepared and pause events show the play icon.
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
