/*
 * Reacts to ad-load callbacks for the mirror screen. Every callback except onAdLoaded does
 * nothing, and onAdLoaded hides MirrorFragment's push-ad banner view once a banner has loaded.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

import nativead.NativeAdElement;
import nativead.NativeAdViewIds;

import ads.AdSettings;

import adload.AdLoadListener;
import adload.BannerAd;

import nativead.NativeAdResult;

public final class MirrorAdListener implements AdLoadListener {
    public final MirrorFragment fragment;

    public MirrorAdListener(MirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onNativeAdLoaded(NativeAdResult nativeAd) {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public @Nullable NativeAdViewIds<?> getViewIds(List<? extends NativeAdElement> adConfigList) {
        return null;
    }

    @Override
    public void onAdLoaded(AdSettings loadedBannerAd) {
        // This cast throws ClassCastException when the loaded AdSettings is not a BannerAd.
        BannerAd ad = (BannerAd) loadedBannerAd;
        MirrorFragment mirrorFragment = fragment;
        // Nothing is hidden while the fragment is detached or while its banner field is null.
        if (!mirrorFragment.isAdded()) return;
        View mPushAdsBannerType = mirrorFragment.mPushAdsBannerType;
        if (mPushAdsBannerType == null) return;
        mPushAdsBannerType.setVisibility(View.GONE);
    }
}
