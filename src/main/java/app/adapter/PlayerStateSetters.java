/*
 * Static hooks that receive a player event-flags object along with one piece of player state each,
 * such as volume, repeat mode, video size, tracks, cues or errors. Every body is empty, so no
 * value is stored or forwarded and the event-flags object is left as it was. Calling any of them
 * in any order is equivalent to not calling it.
 */
package app.adapter;

import com.applovin.impl.bf_2;
import com.applovin.impl.fo;
import com.applovin.impl.nh_2;
import com.applovin.impl.ph_2;
import com.applovin.impl.po;
import com.applovin.impl.qh_2;
import com.applovin.impl.r6_2;
import com.applovin.impl.td;
import com.applovin.impl.to;
import com.applovin.impl.vd_2;
import com.applovin.impl.xq;

import java.util.List;

public final class PlayerStateSetters {
    /**
     * Takes only the flags object and does nothing with it.
     */
    public static void onInit(qh_2.e eventFlags) {
    }
    public static void setVolume(qh_2.e eventFlags, float volume) {
    }

    public static void setRepeatMode(qh_2.e eventFlags, int repeatMode) {
    }

    /**
     * Width and height are accepted separately but not recorded.
     */
    public static void setVideoDimensions(qh_2.e eventFlags, int frameWidth, int frameHeight) {
    }

    public static void setTrackSelection(qh_2.e eventFlags, bf_2 trackSelection) {
    }

    public static void setMediaItem(qh_2.e eventFlags, fo mediaItem, int reason) {
    }

    public static void setError(qh_2.e eventFlags, nh_2 error) {
    }

    public static void setTracks(qh_2.e eventFlags, ph_2 tracks) {
    }

    public static void setLoadInfo(qh_2.e eventFlags, po loadEventInfo, to mediaLoadData) {
    }

    public static void setMetadata(qh_2.e eventFlags, qh_2.b_2 metadata) {
    }

    /**
     * The old and new positions and the reason are all ignored.
     */
    public static void setPositionChange(qh_2.e eventFlags, qh_2.f_2 oldPosition, qh_2.f_2 newPosition, int reason) {
    }

    public static void setEventList(qh_2.e eventFlags, qh_2 player, qh_2.d events) {
    }

    public static void setDeviceInfo(qh_2.e eventFlags, r6_2 deviceInfo) {
    }

    public static void setMediaItemAt(qh_2.e eventFlags, td mediaItem, int reason) {
    }

    public static void setVideoSizeInfo(qh_2.e eventFlags, vd_2 videoSize) {
    }

    public static void setCues(qh_2.e eventFlags, xq cues) {
    }

    /**
     * The list is neither read nor kept, so a caller that later changes it has no effect here.
     */
    public static void setCueList(qh_2.e eventFlags, List cueList) {
    }

    public static void setPlayWhenReady(qh_2.e eventFlags, boolean playWhenReady) {
    }

    public static void setPlayStateWithReason(qh_2.e eventFlags, boolean playWhenReady, int reason) {
    }

    public static void setPlaybackSuppression(qh_2.e eventFlags, int playbackSuppressionReason) {
    }

    /**
     * The session id and enabled flag are dropped.
     */
    public static void setAudioSession(qh_2.e eventFlags, int audioSessionId, boolean enabled) {
    }

    public static void setPlayerError(qh_2.e eventFlags, nh_2 error) {
    }

    public static void setLoading(qh_2.e eventFlags, boolean isLoading) {
    }

    public static void setRepeat(qh_2.e eventFlags, int repeatMode) {
    }

    public static void setShuffle(qh_2.e eventFlags, boolean shuffleModeEnabled) {
    }

    /**
     * Empty, like every setter in this class.
     */
    public static void setSkipSilence(qh_2.e eventFlags, boolean skipSilenceEnabled) {
    }
}
