/*
 * Shows a rewarded video ad inside an AudienceNetworkActivity. onCreate registers a back-press
 * check, sets the requested orientation and builds the AdViewContainer. loadAd starts a
 * TouchTrackingAd, and its ImpressionListener reports impressions. onComplete marks the video
 * done, may request a server reward, and replays an earlier click. onDestroy restores the
 * orientation, reports touch and viewability data under the ad token, and clears the listener,
 * activity and context. adViewContainer is only assigned in onCreate, so the focus, pause, play,
 * click and completion methods rely on onCreate having run with a listener and a context.
 */
package app.ads3;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.facebook.ads.AudienceNetworkActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import ads.bridge.TouchTrackingAd;
import ads.click.MediaLoader;
import ads.click.MediaSourceFactory;
import ads.event.PlaybackPreparedEvent;
import ads.kind.KindMapper;
import ads.model.AdInfo;
import ads.model.AdInfoMapper;
import ads.model.ClickInfo;
import ads.model.DisplayInfo;
import ads.model.ViewConfig;
import ads.request.AdRequest;
import ads.reward.RewardRequest;
import ads.reward.RewardResponse;
import ads.signal.MediaSource;
import ads.signal.SignalReporter;
import ads.util.AnalogHelper;
import ads.util.InteractionState;
import ads.util.TaskExecutors;
import ads.video.AdViewContainer;
import ads.view.AdWebView;
import ads.webview.AdWebViewCore;

@TargetApi(16)
public final class RewardedVideoView extends RelativeLayout implements AdContainer, AdViewContainer.Listener {
    @Nullable
    public AudienceNetworkActivity activity;
    @Nullable
    public Context context;
    public final DisplayInfo adInfo;
    public final ViewConfig viewConfig;
    @Nullable
    public AdContainer.AdEventListener listener;
    public AdViewContainer adViewContainer;
    public final AdInfo adConfig;
    /**
     * Set by performAdClick and read by onComplete, which replays the click once the video
     * finishes.
     */
    public boolean adClicked;
    public TouchTrackingAd adLoader;
    public final MediaSource placement;
    /**
     * Stays false until onComplete, so the back-press check returns true during playback.
     */
    public boolean completed;
    public final TaskExecutors executor;
    /**
     * The orientation the activity requested before onCreate changed it; onDestroy restores it.
     */
    public int savedOrientation;
    public final AudienceNetworkActivity.b_2 backPressListener;

    public RewardedVideoView(Context context, MediaSource sdkContext, AudienceNetworkActivity.e listener, AdInfo adConfig) {
        super(context);
        this.executor = TaskExecutors.DEFAULT;
        // Reports whether the video has not completed yet.
        backPressListener = new AudienceNetworkActivity.b_2() {
            @Override
            public final boolean a() {
                return !completed;
            }
        };
        this.context = context;
        this.listener = listener;
        this.placement = sdkContext;
        this.adConfig = adConfig;
        // Read once here, so layoutInfo and displayInfo must be present in adConfig when the view
        // is built.
        this.adInfo = this.adConfig.layoutInfo.displayInfo;
        this.viewConfig = this.adConfig.viewConfig;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onComplete() {
        this.completed = true;
        String rewardedVideoCompleteUrl = this.adConfig.rewardInfo.rewardUrl;
        // TextUtils.isEmpty treats null and "" alike, so a missing reward URL skips the server
        // request, but the completed event below is still sent.
        boolean hasReward = !TextUtils.isEmpty(rewardedVideoCompleteUrl);
        if (this.context != null && hasReward) {
            HashMap<String, String> parameters = new HashMap<>();
            RewardRequest rewardServerRequest = new RewardRequest(this.context, parameters);
            // The listener is captured weakly, so the request does not keep it alive. If the
            // listener is collected before the response arrives, the callback drops the result.
            rewardServerRequest.callback = new ServerRewardCallback(new WeakReference<>(this.listener));
            rewardServerRequest.executeOnExecutor(this.executor, new String[]{rewardedVideoCompleteUrl});
        }

        if (this.listener != null) {
            this.listener.onAdEventWithData("com.facebook.ads.rewarded_video.completed", new PlaybackPreparedEvent(0, 0));
        }

        // adViewContainer is dereferenced without a check, so this path assumes onCreate built it.
        AdWebViewCore adWebViewCore = this.adViewContainer.getAdWebView();
        // A click made during playback is replayed here. A new AdWebView shares the live view's
        // viewability and touch recorders to fill the parameters. The token, the parsed click URL
        // and those parameters go to MediaSourceFactory, and the loader runs only if the factory
        // returns one.
        if (this.adClicked && adWebViewCore != null) {
            AdWebView adWebView = new AdWebView(this.context, true, false, "com.facebook.ads.rewarded_video.ad_click", this.viewConfig.adId, this.placement, this.listener, adWebViewCore.getViewabilityChecker(), adWebViewCore.getTouchDataRecorder());
            // Despite its name, this holds the ad token; the real click URL is parsed into uri
            // below.
            String clickUrl = this.adConfig.token;
            HashMap<String, String> parameters = new HashMap<>();
            Uri uri = Uri.parse(this.adConfig.clickInfo.clickUrl);
            adWebView.viewabilityChecker.addParams(parameters);
            parameters.put("touch", AnalogHelper.serialize(adWebView.touchDataRecorder.getData()));
            MediaLoader mediaLoader = MediaSourceFactory.create(adWebView.getContext(), adWebView.environment, clickUrl, uri, parameters, false, false);
            if (mediaLoader != null) {
                mediaLoader.execute();
            }
        }
    }

    @Override
    public void onEndActivity() {
        if (this.listener != null) {
            this.listener.onAdEvent("com.facebook.ads.rewarded_video.end_activity");
        }
    }

    @Override
    public void loadAd(AdRequest request, InteractionState executor) {
        // The loader is built once and then reused, so later calls only restart it with the first
        // request and interaction state.
        if (this.adLoader == null) {
            ImpressionListener impressionListener = new ImpressionListener(this);
            this.adLoader = new TouchTrackingAd(this.getContext(), this.placement, request, executor, impressionListener);
            this.adLoader.adData = this.adConfig;
        }

        this.adLoader.start();
    }

    @Override
    public void onCreate(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity activity) {
        // If the listener or context is null, as after onDestroy, nothing is set up and activity
        // and adViewContainer stay null.
        if (this.listener != null && this.context != null) {
            this.activity = activity;
            activity.c(this.backPressListener);
            this.savedOrientation = activity.getRequestedOrientation();
            // Case 1 requests portrait (1), case 2 landscape (0) and case 3 unspecified (-1). For
            // example, ordinal 2 maps to case 2 and sets 0. A table value of 0 leaves the
            // orientation as it was.
            switch (OrientationMap.orientationIndex[KindMapper.ordinal(this.adInfo.orientation)]) {
                case 1:
                    activity.setRequestedOrientation(1);
                    break;
                case 2:
                    activity.setRequestedOrientation(0);
                    break;
                case 3:
                    activity.setRequestedOrientation(-1);
            }

            AdViewContainer adViewContainer = new AdViewContainer(this.context, AdInfoMapper.map(this.adConfig), this.placement, this.listener, this, true, false);
            // The field is set before start(), because this view is passed as the container's
            // listener, and callbacks into it read adViewContainer.
            this.adViewContainer = adViewContainer;
            this.addView(this.adViewContainer);
            this.listener.attachContainer(this);
            adViewContainer.start();
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        // activity is non-null only if onCreate got past its guard, so the back-press check is
        // removed and the orientation restored only in that case.
        if (this.activity != null) {
            this.activity.b.remove(this.backPressListener);
            this.activity.setRequestedOrientation(this.savedOrientation);
        }

        AdWebViewCore adWebViewCore = this.adViewContainer == null ? null : this.adViewContainer.getAdWebView();
        // Signals are reported only when a web view exists and the token is non-empty; the
        // viewability parameters and serialized touch data go to the placement as a
        // SignalReporter.
        if (adWebViewCore != null && !TextUtils.isEmpty(this.adConfig.token)) {
            HashMap<String, String> parameters = new HashMap<>();
            adWebViewCore.getViewabilityChecker().addParams(parameters);
            parameters.put("touch", AnalogHelper.serialize(adWebViewCore.getTouchDataRecorder().getData()));
            ((SignalReporter) this.placement).reportLoadEvent(this.adConfig.token, parameters);
        }

        if (this.adViewContainer != null) {
            this.adViewContainer.destroy();
        }
        // After these are cleared, the listener-guarded events in onError and onEndActivity do
        // nothing, and the activity and context are released.
        this.listener = null;
        this.activity = null;
        this.context = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // On focus gain the timers resume, and on loss they pause, but only once the container has
        // a web view.
        if (this.adViewContainer.getAdWebView() != null) {
            if (hasWindowFocus) {
                this.playAdViews(false);
            } else {
                this.pauseAdViews(false);
            }

        }
    }

    @Override
    public void onError() {
        if (this.listener != null) {
            this.listener.onAdEvent("com.facebook.ads.rewarded_video.error");
        }
    }

    @Override
    public void performAdClick(boolean canClickConversionUrl) {
        // The flag is set even when no web view exists yet, although onComplete replays the click
        // only if one exists then.
        this.adClicked = true;
        AdWebViewCore adWebViewCore = this.adViewContainer.getAdWebView();
        if (adWebViewCore == null) {
            return;
        }
        AdWebView adWebView = new AdWebView(this.context, true, false, "com.facebook.ads.rewarded_video.ad_click", this.viewConfig.adId, this.placement, this.listener, adWebViewCore.getViewabilityChecker(), adWebViewCore.getTouchDataRecorder());
        AdInfo adConfig = this.adConfig;
        ClickInfo clickInfo = adConfig.clickInfo;
        String clientToken = adConfig.token;
        HashMap<String, String> clickParameters = new HashMap<>();
        // The click target, click URL, token and an empty parameter map go to the new AdWebView,
        // and performClick then fires it.
        adWebView.handleClick(clickInfo.clickTarget, clickInfo.clickUrl, clientToken, clickParameters, canClickConversionUrl, null);
        adWebView.performClick();
    }

    @Override
    public void setListener(AdContainer.AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void pauseAdViews(boolean immediate) {
        AdViewContainer adViewContainer = this.adViewContainer;
        // Both timers are paused whichever one is running; the immediate flag is not used.
        adViewContainer.countdownTimer.pause();
        adViewContainer.playbackTimer.pause();
    }

    @Override
    public void playAdViews(boolean immediate) {
        AdViewContainer adViewContainer = this.adViewContainer;
        // The countdown resumes while it has time left; otherwise playback resumes unless it is
        // done. For example, with remaining 0 and done false playback resumes, and with done true
        // nothing happens.
        if (adViewContainer.countdownTimer.remaining > 0) {
            adViewContainer.countdownTimer.resume();
        } else if (!adViewContainer.playbackTimer.done) {
            adViewContainer.playbackTimer.resume();
        }
    }

    public static final class ServerRewardCallback implements RewardRequest.RewardCallback {
        public final WeakReference<AdContainer.AdEventListener> listenerRef;

        public ServerRewardCallback(WeakReference<AdContainer.AdEventListener> listenerRef) {
            this.listenerRef = listenerRef;
        }

        @Override
        public void onResponse(RewardResponse response) {
            if (this.listenerRef.get() == null) {
                return;
            }

            // Only a non-null response with status 200 counts as success; a null response or any
            // other status sends server_reward_failed.
            if (response != null && response.statusCode == 200) {
                ((AdContainer.AdEventListener) this.listenerRef.get()).onAdEvent("com.facebook.ads.rewarded_video.server_reward_success");
            } else {
                ((AdContainer.AdEventListener) this.listenerRef.get()).onAdEvent("com.facebook.ads.rewarded_video.server_reward_failed");
            }
        }

        @Override
        public void onFailure() {
            // A failed request also sends server_reward_failed, but only while the listener is
            // still reachable.
            if (this.listenerRef.get() != null) {
                ((AdContainer.AdEventListener) this.listenerRef.get()).onAdEvent("com.facebook.ads.rewarded_video.server_reward_failed");
            }
        }
    }
}
