/*
 * Paints a bar whose width is the played fraction of the video. After attach registers two
 * handlers, each progress tick recomputes that fraction from the player's position and duration, a
 * prepared event resets it to zero, and both schedule a redraw.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import player.VideoPlayer;
import androidx.annotation.Nullable;
import overlay.VideoAttachable;
import eventbus.PlayerEvent;
import playerevents.PlaybackPreparedEvent;
import playerevents.PlayerEventHandler;
import playerevents.ProgressTickEvent;
import playerevents.TypedEventHandler;

/**
 * A widget that presents the progress of the video playback.
 */
public final class ProgressBarView extends View implements VideoAttachable {
    public final ProgressUpdateHandler progressHandler = new ProgressUpdateHandler();
    public final ProgressResetHandler resetHandler = new ProgressResetHandler();
    public final Paint paint;
    public final Rect bounds;
    @Nullable
    public VideoPlayer videoView;
    /**
     * Fraction of the duration played, normally 0 to 1; only the handlers write it.
     */
    public float progress;

    public ProgressBarView(Context context) {
        super(context);
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(0xFF6E99F8);
        this.bounds = new Rect();
    }

    @Override public void attach(VideoPlayer videoPlayer) {
        this.videoView = videoPlayer;
        // The player is dereferenced right away, so attach expects a non-null player.
        this.videoView.getEventBus().registerAll(progressHandler, resetHandler);
    }

    @Override public void detach(VideoPlayer videoPlayer) {
        videoPlayer.getEventBus().unregisterAll(resetHandler, progressHandler);
        this.videoView = null;
    }

    @Override
    public void draw(Canvas canvas) {
        // E.g. a 400 px wide view at progress 0.25 fills the left 100 px; the bar is painted
        // before the view's own drawing.
        int progressWidth = (int) (getWidth() * progress);
        bounds.set(0, 0, progressWidth, getHeight());
        canvas.drawRect(bounds, paint);
        super.draw(canvas);
    }

    private final class ProgressUpdateHandler extends TypedEventHandler {
        ProgressUpdateHandler() {
            super(2);
        }

        @Override
        public void onEvent(PlayerEvent event) {
            ProgressTickEvent progressTickEvent = (ProgressTickEvent) event;
            if (videoView == null) {
                return;
            }

            int duration = videoView.getDuration();
            // A duration of zero or less gives progress 0 instead of dividing by it; otherwise
            // 5000 ms played of 20000 gives 0.25.
            if (duration > 0) {
                int currentTime = videoView.getCurrentPositionInMillis();
                progress = (float) currentTime / duration;
            } else {
                progress = 0;
            }

            // postInvalidate queues a redraw on the UI thread and may be called from any thread.
            postInvalidate();
        }
    }

    private final class ProgressResetHandler extends PlayerEventHandler {
        ProgressResetHandler() {
            super(0);
        }

        @Override
        public void onEvent(PlayerEvent event) {
            PlaybackPreparedEvent playbackPreparedEvent = (PlaybackPreparedEvent) event;
            if (videoView == null) {
                return;
            }
            progress = 0;
            postInvalidate();
        }
    }
}
