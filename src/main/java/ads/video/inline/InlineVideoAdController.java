/*
 * Ties autoplay and pausing of an inline video ad to how much of its media view is on screen. The
 * constructor finds the InlineVideoView child and attaches two overlays to it. It also sets up a
 * VisibilityMonitor whose visible callback starts playback and whose hidden callback pauses it.
 * updatePlayback starts or stops that monitor based on view visibility, window visibility and
 * focus. Audio focus and the first-view flag are atomic fields shared with AudioFocusListener:
 * viewListener forwards the stored focus when the view is seen, and later focus changes forward
 * themselves.
 */
package ads.video.inline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.player.ui.PlayToggleOverlay;
import app.player.ui.PosterOverlay;
import display.ViewUtils;
import mediaview.InlineVideoView;
import playback.PlaybackReason;
import player.VideoPlayer;
import player.ViewTracker;
import settings.ActivityConfig;
import videoview.PlayerState;
import videoview.VideoImplementation;
import visibility.VisibilityMonitor;

import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InlineVideoAdController {

    public final View view;
    public final Context context;
    @Nullable
    public final InlineVideoView videoView;
    public final PosterOverlay viewabilityTracker;

    /**
     * Written by AudioFocusListener on each focus change and read by viewListener when the view is
     * viewed.
     */
    public final AtomicBoolean audioFocused = new AtomicBoolean(false);
    /**
     * Set by viewListener; until it is true, AudioFocusListener only stores focus changes without
     * forwarding them.
     */
    public final AtomicBoolean hasBeenVisible = new AtomicBoolean(false);
    public final ViewTracker.Listener viewListener = new ViewTracker.Listener() {
        @Override
        public final void onViewed() {
            InlineVideoAdController controller = InlineVideoAdController.this;
            controller.hasBeenVisible.set(true);
            VideoAdListener adListener = controller.listener;
            if (adListener != null) {
                boolean focused = controller.audioFocused.get();
                // The ad data model is held through a Reference; if it has been cleared, the audio
                // update is skipped.
                Reference adRef = ((com.facebook.ads.i.b_2) adListener).a;
                if (adRef.get() != null) {
                    ((AdDataModel) adRef.get()).updateAudioState(focused, false);
                }
            }
        }
    };

    public final VisibilityMonitor visibilityMonitor;

    /**
     * updatePlayback requires this and window focus to start the monitor; this class only reads
     * it.
     */
    public boolean windowVisible;
    /**
     * A one-shot request: the next visible callback with a player starts playback even when
     * autoplay is off, then clears it.
     */
    public boolean autoStartRequested;
    @Nullable public VideoAdListener listener;
    public AutoplaySetting autoplaySetting = AutoplaySetting.DEFAULT;
    /**
     * Keeps the next visible callback from resuming a video that was paused when it went off
     * screen; cleared after that callback.
     */
    public boolean pausedByUser;

    public InlineVideoAdController(Context context, com.facebook.ads.i mediaView) {
        this.context = context;
        view = mediaView;

        viewabilityTracker = new PosterOverlay(context);
        visibilityMonitor = new VisibilityMonitor(mediaView, 50, 0, true, new VisibilityMonitor.AdEventListener() {
            @Override
            public final void onVisible() {
                VideoPlayer player = videoView;
                if (!(player == null)) {
                    // Playback starts when the video was not paused by the user and either a start
                    // was requested, or autoplay is ON and the video has not completed. For
                    // example, a completed video with autoplay ON stays stopped unless
                    // autoStartRequested is set.
                    if (!pausedByUser && (autoStartRequested || player != null && player.getState() != PlayerState.PLAYBACK_COMPLETED && autoplaySetting == AutoplaySetting.ON)) {
                        VideoPlayer current = videoView;
                        if (current != null) {
                            current.start(PlaybackReason.AUTO_STARTED);
                        } else {
                            ActivityConfig.reportError();
                        }
                    }

                    // Both flags are reset on every visible callback with a player, whether or not
                    // playback was started.
                    autoStartRequested = false;
                    pausedByUser = false;
                }
            }

            @Override
            public final void onHidden() {
                VideoPlayer player = videoView;
                if (player == null) {
                    return;
                }

                // A seek in progress is left alone, so going off screen does not interrupt it.
                if (!player.isSeeking()) {
                    ((VideoImplementation) player.videoImplementation).pause();
                }
            }
        });

        float density = ViewUtils.density;
        // Density converts dp to pixels; at density 2.0 this gives 4 px and 50 px.
        int smallPadding = (int)(density * 2.0F);
        int largePadding = (int)(density * 25.0F);
        PlayToggleOverlay toggleOverlay = new PlayToggleOverlay(context);
        // -2 is WRAP_CONTENT, and rules 9 and 12 are ALIGN_PARENT_LEFT and ALIGN_PARENT_BOTTOM, so
        // the toggle sits in the bottom-left corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(9);
        params.addRule(12);
        toggleOverlay.setPadding(smallPadding, largePadding, largePadding, smallPadding);
        toggleOverlay.setLayoutParams(params);

        InlineVideoView foundVideoView = null;

        // Only direct children are searched, and the first InlineVideoView found is used.
        for(int index = 0; index < ((ViewGroup)view).getChildCount(); ++index) {
            View child = ((ViewGroup)view).getChildAt(index);
            if (child instanceof InlineVideoView) {
                foundVideoView = (InlineVideoView)child;
                break;
            }
        }

        videoView = foundVideoView;
        // With no video view an error is reported and the overlays are never attached; both
        // visibility callbacks then return without acting.
        if (videoView == null) {
            ActivityConfig.reportError();
        } else {
            videoView.addOverlay(viewabilityTracker);
            videoView.addOverlay(toggleOverlay);
        }


        // These are set after the monitor is constructed, so they override whatever the
        // constructor set for these fields.
        this.visibilityMonitor.startDelay = 0;
        this.visibilityMonitor.pollIntervalMs = 250;
    }

    public final void updatePlayback() {
        View mediaView = view;
        // Monitoring runs only while the view is VISIBLE, windowVisible is true and the view has
        // window focus; losing any one of them stops it.
        if (mediaView.getVisibility() == View.VISIBLE && windowVisible && mediaView.hasWindowFocus()) {
            visibilityMonitor.start();
        } else {
            VideoPlayer player = videoView;
            // A video that is already paused when monitoring stops is marked as user-paused, so
            // the next visible callback will not restart it.
            if (player != null && player.getState() == PlayerState.PAUSED) {
                pausedByUser = true;
            }

            this.visibilityMonitor.stop();
        }

    }

    public interface VideoAdListener {}
}
