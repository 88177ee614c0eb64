package app.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.video.inline.AudioFocusListener;
import androidx.annotation.Nullable;
import overlay.OverlayView;
import eventbus.EventSubscriber;
import eventbus.PlayerEvent;
import playerevents.PlaybackPreparedEvent;
import playerevents.PlaybackStartEvent;
import viewutil.ViewUtils;
import imageloader.AdViewTracker;

/**
 * An overlay which displays a poster image. The view is hidden and shown again in response to
 * player events.
 */
public final class PosterOverlay extends OverlayView {
  public final ControlsHideHandler hideHandler = new ControlsHideHandler();
  public final ControlsShowHandler showHandler = new ControlsShowHandler();
  public final ImageView posterView;

  public PosterOverlay(Context context) {
    super(context, 0);

    this.posterView = new ImageView(context);
    this.posterView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    ViewUtils.setBackgroundColor(this.posterView, Color.BLACK);

    this.posterView.setLayoutParams(new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    addView(this.posterView);
  }

  /**
   * Both handlers are registered together and removed in onDetach; with no video view none are
   * registered.
   */
  @Override public void onAttach() {
    if (getVideoView() != null) {
      getVideoView().getEventBus().registerAll(hideHandler, showHandler);
    }
  }

  @Override public void onDetach() {
    if (getVideoView() != null) {
      getVideoView().getEventBus().unregisterAll(showHandler, hideHandler);
    }
  }

  /**
   * Loads the image at the given URL.
   * @param videoUrl The URL of the image.
   */
  public void setImage(@Nullable String videoUrl) {
    // Same as loadImage with no listener.
    loadImage(videoUrl, null);
  }

  /**
   * Loads the image at the given URL, hiding the view when there is none.
   *
   * @param videoUrl The URL of the image.
   * @param listener The listener handed to the image loader.
   */
  public void loadImage(@Nullable String videoUrl, @Nullable AudioFocusListener listener) {
    // A null URL hides the overlay and skips loading; any non-null URL, even an empty one, makes
    // it visible.
    if (videoUrl == null) {
      setVisibility(View.GONE);
      return;
    }
    setVisibility(View.VISIBLE);

    // A new tracker for each call, sized to fill the parent.
    AdViewTracker videoStrategy = new AdViewTracker(posterView);
    videoStrategy.width = ViewGroup.LayoutParams.MATCH_PARENT;
    videoStrategy.height = ViewGroup.LayoutParams.MATCH_PARENT;
    // Only a non-null listener is written to the tracker.
    if (listener != null) {
      videoStrategy.listener = listener;
    }
    videoStrategy.load(videoUrl);
  }

  @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Only the poster is positioned, filling the overlay from its own origin: bounds 10..330 by
    // 0..180 give a 320x180 poster.
    posterView.layout(0, 0, right - left, bottom - top);
  }

  private final class ControlsHideHandler extends EventSubscriber {
    @Override public Class<PlaybackStartEvent> eventType() {
      return PlaybackStartEvent.class;
    }

    @Override public void onEvent(PlayerEvent event) {
      PlaybackStartEvent playbackStartEvent = (PlaybackStartEvent) event;
      // Hidden once playback starts; shown again by the next prepared event or a loadImage call
      // with a URL.
      setVisibility(View.GONE);
    }
  }

  private final class ControlsShowHandler extends EventSubscriber {
    @Override public Class<PlaybackPreparedEvent> eventType() {
      return PlaybackPreparedEvent.class;
    }

    @Override public void onEvent(PlayerEvent event) {
      PlaybackPreparedEvent playbackPreparedEvent = (PlaybackPreparedEvent) event;
      setVisibility(View.VISIBLE);
    }
  }
}
