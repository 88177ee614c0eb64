/*
 * An image button drawn on a translucent dark circle that toggles the attached player's volume
 * between 0 and 1. Clicks and volume-changed events from the player's bus both go through
 * updateIcon, which picks bitmap 8 when the volume is exactly 0 and bitmap 7 otherwise.
 */
package app.player.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import player.VideoPlayer;
import androidx.annotation.Nullable;
import overlay.VideoAttachable;
import eventbus.PlayerEvent;
import playerevents.PlayerEventHandler;
import playerevents.VolumeChangedEvent;
import app.image.res.BitmapDecoder;

public final class VolumeButton extends ImageView implements VideoAttachable {
  /**
   * 4 dp in pixels, taken once from the system display density when the class loads and shared by
   * every instance.
   */
  public static final int padding = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
  public final VolumeEventHandler volumeListener = new VolumeEventHandler();
  public final Paint iconPaint;
  @Nullable
  public VideoPlayer videoView;

  public VolumeButton(Context context) {
    super(context);

    this.iconPaint = new Paint();
    this.iconPaint.setColor(0x99000000);

    setColorFilter(Color.WHITE);
    setPadding(padding, padding, padding, padding);
    setImageBitmap(BitmapDecoder.getBitmap(7));
    setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        if (videoView == null) {
          return;
        }

        boolean isMuted = videoView != null && videoView.getVolume() == 0.0f;
        // Any non-zero volume, e.g. 0.4, becomes 0; only exactly 0 becomes 1.
        float newVolume = isMuted ? 1.0f : 0.0f;
        videoView.setVolume(newVolume);
        // Refreshes the icon at once rather than waiting for an event.
        updateIcon();
      }
    });
  }

  @Override public void attach(VideoPlayer player) {
    videoView = player;
    // A null player leaves nothing registered, and clicks and updateIcon then do nothing.
    if (videoView != null) {
      videoView.getEventBus().register(volumeListener);
    }
  }

  @Override public void detach(VideoPlayer player) {
    if (videoView != null) {
      videoView.getEventBus().unregister(volumeListener);
    }
    videoView = null;
  }

  public void updateIcon() {
    if (videoView == null) {
      return;
    }

    boolean muted = videoView != null && videoView.getVolume() == 0.0f;
    if (muted) {
      setImageBitmap(BitmapDecoder.getBitmap(8));
    } else {
      setImageBitmap(BitmapDecoder.getBitmap(7));
    }
  }

  @Override public void onDraw(Canvas canvas) {
    int x = getWidth() / 2;
    int y = getHeight() / 2;
    // Radius is half the smaller side, so a 40 x 30 px view gets a circle of radius 15 centred at
    // (20, 15), drawn under the bitmap.
    canvas.drawCircle(x, y, Math.min(x, y), iconPaint);
    super.onDraw(canvas);
  }

  private final class VolumeEventHandler extends PlayerEventHandler {
    VolumeEventHandler() {
      super(4);
    }

    @Override public void onEvent(PlayerEvent event) {
      VolumeChangedEvent volumeChangedEvent = (VolumeChangedEvent) event;
      updateIcon();
    }
  }
}
