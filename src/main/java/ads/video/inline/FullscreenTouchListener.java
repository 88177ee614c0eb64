/*
 * Opens the inline video in a fullscreen activity when the user lifts a finger on the view. On
 * ACTION_UP it checks that the video view has a playback tracker and a video source. It then packs
 * the playback position, the tracker's progress times and the quality-test statistics into Intent
 * extras. Finally it releases and hides the inline view and launches the activity, retrying with
 * another activity class if the first cannot be found. Every touch event is consumed.
 */
package ads.video.inline;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.ipc.RemoteANActivity;

import java.util.ArrayList;

import events.ClientEvent;
import events.ClientEvents;
import mediaview.InlineVideoView;
import player.PlaybackTracker;
import quality.QualityManager;
import quality.QualityTest;
import settings.ActivityConfig;
import settings.AdViewType;

public final class FullscreenTouchListener implements View.OnTouchListener {
    public final InlineVideoAdController controller;

    public FullscreenTouchListener(InlineVideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        InlineVideoAdController owner = this.controller;
        // Only the release of a touch triggers fullscreen; down and move events fall through to
        // the final return and are consumed without action.
        if (owner.videoView != null && event.getAction() == MotionEvent.ACTION_UP) {
            InlineVideoView videoView = owner.videoView;
            Context context = videoView.getContext();
            int n = AudienceNetworkActivity.n;
            // A global config flag picks the activity class; the ActivityNotFoundException handler
            // below replaces it if it cannot be resolved.
            Class activityClass = ActivityConfig.useRemoteActivity ? RemoteANActivity.class : AudienceNetworkActivity.class;
            Intent intent = new Intent(context, activityClass);
            String error;
            // Without a tracker the logger bundle below cannot be built, so the view shows an
            // error and nothing is launched.
            if (videoView.playbackTracker == null) {
                error = "Must setClientToken first";
                videoView.showError(error);
                return true;
            } else if (videoView.videoUri != null || videoView.videoMpd != null) {
                intent.putExtra("useNativeCtaButton", videoView.useNativeCtaButton);
                intent.putExtra("viewType", AdViewType.FULL_SCREEN_VIDEO);
                intent.putExtra("videoURL", videoView.videoUri == null ? null : videoView.videoUri.toString());
                String clientToken = videoView.clientToken;
                // A missing token is sent as an empty string rather than null.
                intent.putExtra("clientToken", clientToken == null ? "" : clientToken);
                intent.putExtra("videoMPD", videoView.videoMpd);
                intent.putExtra("predefinedOrientationKey", 13);
                intent.putExtra("videoSeekTime", videoView.getCurrentPositionInMillis());
                intent.putExtra("uniqueId", videoView.uniqueId);
                PlaybackTracker tracker = videoView.playbackTracker;
                int lastProgress = tracker.lastProgressTimeMs;
                // Passing the last progress time as both arguments refreshes the tracker at its
                // current point before its times are copied into the bundle.
                tracker.updateProgress(lastProgress, lastProgress);
                Bundle loggerBundle = new Bundle();
                loggerBundle.putInt("lastProgressTimeMS", tracker.lastProgressTimeMs);
                loggerBundle.putInt("lastBoundaryTimeMS", tracker.lastBoundaryTimeMs);

                QualityManager qualityManager = tracker.qualityManager;
                Bundle qualityBundle = new Bundle();
                qualityBundle.putSerializable("STATISTICS", qualityManager.statistics);
                ArrayList tests = qualityManager.tests;
                // Each quality test is flattened into its own Bundle, so the whole list can travel
                // as a parcelable array list under TESTS.
                ArrayList<Bundle> testBundles = new ArrayList<>(tests.size());

                for (QualityTest test : (ArrayList<QualityTest>) tests) {
                    Bundle testBundle = new Bundle();
                    testBundle.putSerializable("viewableStats", test.viewableStats);
                    testBundle.putSerializable("testStats", test.testStats);
                    testBundle.putBoolean("ended", test.ended);
                    testBundle.putBoolean("passed", test.passed);
                    testBundle.putBoolean("complete", test.complete);
                    testBundles.add(testBundle);
                }

                qualityBundle.putParcelableArrayList("TESTS", testBundles);
                loggerBundle.putBundle("adQualityManager", qualityBundle);
                intent.putExtra("videoLogger", loggerBundle);
                intent.putExtra("video_time_polling_interval", videoView.getVideoProgressReportIntervalMs());
                // The context comes from a view and may not be an Activity, and starting an
                // activity from a non-Activity context requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                error = "Must setVideoURI or setVideoMPD first";
                videoView.showError(error);
                return true;
            }

            try {
                try {
                    // The inline player is released and hidden before the launch. If both launches
                    // fail, the inline view stays gone and only a client event is logged.
                    videoView.release(false);
                    videoView.setVisibility(View.GONE);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException notFound) {
                    // The same intent and extras are retargeted to a fallback activity class and
                    // launched once more.
                    intent.setClass(context, com.facebook.ads.l_2.class);
                    context.startActivity(intent);
                }
            } catch (Exception ex) {
                ClientEvents.log(ClientEvent.create("Error occurred while loading fullscreen video activity.", ex));
            }
        }

        // Returning true consumes every event, so touches on the media view never reach other
        // handlers.
        return true;
    }
}
