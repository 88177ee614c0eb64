/*
 * Carries everything an ad view needs to build itself: context, signal tracker, event listener, ad
 * response, content view, viewability tracker and interaction state, plus layout options and
 * optional player and overlay views. A Builder takes the seven required values in its constructor,
 * and the caller assigns any optional public fields. Passing the builder to the AdViewParams
 * constructor then copies every field into final ones.
 */
package app.ads.view;

import android.content.Context;
import android.view.View;

import app.ads.model.AdResponse;
import app.ads.util.InteractionState;
import app.ads.viewability.ViewabilityTracker;
import app.ads3.AdHost;
import app.player.ui.PlayerView;

import ads.signal.MediaSource;

public final class AdViewParams {
    @androidx.annotation.Nullable
    public final PlayerView videoPlayer;
    @androidx.annotation.Nullable
    public final View overlayView;
    public final Context context;
    public final MediaSource tracker;
    public final AdHost.AdEventListener adConfig;
    public final AdResponse adResponse;
    public final int orientation;
    /**
     * Builder default is 1. ExpandableAdView shows its toolbar row and top margin only for 1, and
     * handles plain web back navigation for 2.
     */
    public final int layoutMode;
    public final View contentView;
    public final ViewabilityTracker viewability;
    public final InteractionState gestureDetector;

    /**
     * Values are copied once here, so changing the builder afterwards does not affect this
     * instance.
     */
    public AdViewParams(Builder builder) {
        this.context = builder.context;
        this.tracker = builder.tracker;
        this.adConfig = builder.adConfig;
        this.adResponse = builder.adResponse;
        this.contentView = builder.contentView;
        this.viewability = builder.viewability;
        this.gestureDetector = builder.gestureDetector;
        this.orientation = builder.orientation;
        this.layoutMode = builder.layoutMode;
        this.videoPlayer = builder.videoPlayer;
        this.overlayView = builder.overlayView;
    }

    public static final class Builder {
        public final Context context;
        public final AdHost.AdEventListener adConfig;
        public final AdResponse adResponse;
        public final MediaSource tracker;
        public final ViewabilityTracker viewability;
        public final InteractionState gestureDetector;
        public final View contentView;
        public int orientation = 0;
        public int layoutMode = 1;

        /**
         * Stays null unless the caller assigns it. MediaAdView and TitleBannerAdView hand it
         * straight to their media holder.
         */
        @androidx.annotation.Nullable
        public PlayerView videoPlayer;

        /**
         * ExpandableAdView casts this to VolumeButton, so for that view it must be one or null.
         */
        @androidx.annotation.Nullable
        public View overlayView;

        public Builder(Context context,
                MediaSource tracker,
                AdHost.AdEventListener config,
                AdResponse adResponse, View contentView,
                ViewabilityTracker viewability,
                InteractionState gestureDetector) {
            this.context = context;
            this.tracker = tracker;
            this.adConfig = config;
            this.adResponse = adResponse;
            this.contentView = contentView;
            this.viewability = viewability;
            this.gestureDetector = gestureDetector;
        }
    }
}
