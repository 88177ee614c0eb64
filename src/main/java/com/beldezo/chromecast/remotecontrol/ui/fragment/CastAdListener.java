/*
 * Reacts to ad-load callbacks for the cast screen. Every callback except onAdLoaded does nothing,
 * and onAdLoaded hides the fragment's push-ad banner view once a banner has loaded.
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

public final class CastAdListener implements AdLoadListener {
    public final CastFragment fragment;

    public CastAdListener(CastFragment fragment) {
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
        // The cast requires a BannerAd, and any other AdSettings subtype throws ClassCastException
        // here.
        BannerAd ad = (BannerAd) loadedBannerAd;
        CastFragment castFragment = fragment;
        // The update is skipped when the fragment is detached or when its banner view field is
        // null.
        if (!castFragment.isAdded()) return;
        View mPushAdsBannerType = castFragment.mPushAdsBannerType;
        if (mPushAdsBannerType == null) return;
        mPushAdsBannerType.setVisibility(View.GONE);
    }
}
