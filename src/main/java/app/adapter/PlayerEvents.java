/*
 * A set of static hooks, one for each player event type, each taking the player listener and that
 * event's data. Every method body is empty, so calling any of them has no effect: the listener
 * receives nothing and no argument is read. Callers can route every event through this class
 * without effects.
 */
package app.adapter;

import com.applovin.impl.fo;
import com.applovin.impl.nh_2;
import com.applovin.impl.ph_2;
import com.applovin.impl.po;
import com.applovin.impl.qh_2;
import com.applovin.impl.td;
import com.applovin.impl.to;
import com.applovin.impl.vd_2;

public final class PlayerEvents {
    public static void notifyPlaybackState(qh_2.c_2 listener, int state) {
    }

    public static void notifyMediaItemTransition(qh_2.c_2 listener, fo mediaItem, int reason) {
    }

    public static void notifyPlayerError(qh_2.c_2 listener, nh_2 error) {
    }

    public static void notifyTracksChanged(qh_2.c_2 listener, ph_2 tracks) {
    }

    /**
     * Both the load-event info and the media-load data are accepted and discarded.
     */
    public static void notifyLoadCompleted(qh_2.c_2 listener, po loadEventInfo, to mediaLoadData) {
    }

    public static void notifyPlayerMetadata(qh_2.c_2 listener, qh_2.b_2 metadata) {
    }

    /**
     * Neither position nor the reason code is used, so a discontinuity produces no callback.
     */
    public static void notifyPositionDiscontinuity(qh_2.c_2 listener, qh_2.f_2 oldPosition, qh_2.f_2 newPosition, int reason) {
    }

    /**
     * The full player and its batched event set are passed in but not read.
     */
    public static void notifyEvents(qh_2.c_2 listener, qh_2 player, qh_2.d events) {
    }

    public static void notifyMediaItemChanged(qh_2.c_2 listener, td mediaItem, int reason) {
    }

    public static void notifyVideoSize(qh_2.c_2 listener, vd_2 videoSize) {
    }

    public static void notifyPlayWhenReadyChanged(qh_2.c_2 listener, boolean playWhenReady, int reason) {
    }

    public static void notifyIdle(qh_2.c_2 listener) {
    }

    public static void notifyPlayerErrorChanged(qh_2.c_2 listener, nh_2 error) {
    }

    public static void notifyLoadingChanged(qh_2.c_2 listener, boolean isLoading) {
    }

    public static void notifyStateChangedWithReason(qh_2.c_2 listener, boolean playWhenReady, int reason) {
    }

    public static void notifyRepeatModeChanged(qh_2.c_2 listener, int repeatMode) {
    }

    public static void notifyShuffleModeChanged(qh_2.c_2 listener, boolean shuffleModeEnabled) {
    }

    public static void notifySkipSilenceChanged(qh_2.c_2 listener, boolean skipSilenceEnabled) {
    }

    public static void notifyAudioSessionChanged(qh_2.c_2 listener, int audioSessionId) {
    }

    /**
     * Like the others, this is a no-op; it does not forward isPlaying to the listener.
     */
    public static void notifyIsPlayingChanged(qh_2.c_2 listener, boolean isPlaying) {
    }
}
