/*
 * Makes a job wait until storage is not low, and releases audio focus held through a given
 * request.
 */
package app.compat.core;

import android.app.job.JobInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class StorageJobHelper {
    public static void setRequiresStorageNotLow(JobInfo.Builder jobInfoBuilder, boolean requiresStorageNotLow) {
        jobInfoBuilder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // Expects the same request object that was used to gain focus.
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
