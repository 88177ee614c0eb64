/*
 * Receives load events for the banner ad that SearchTvDialog requests in onViewCreated; only
 * onAdLoaded acts, and getViewIds supplies no view ids.
 */
package com.beldezo.chromecast.remotecontrol.ui.dialog;

import ads.AdSettings;

import android.view.View;

import androidx.annotation.Nullable;

import adload.AdLoadListener;

import app.ads2.AdErrorInfo;

import java.util.List;

import nativead.NativeAdElement;
import nativead.NativeAdViewIds;

public final class SearchTvAdListener implements AdLoadListener {
    public final SearchTvDialog dialog;

    public SearchTvAdListener(SearchTvDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded(AdSettings adSettings) {
        // The load can complete after the dialog is removed or unbound, when mAd is null, so both
        // are checked before the rectangle ad view is hidden.
        if (dialog.isAdded() && dialog.mAd != null) {
            dialog.mAd.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAdFailed(AdErrorInfo typeError) {
    }

    @Nullable
    @Override
    public NativeAdViewIds<?> getViewIds(List<? extends NativeAdElement> elements) {
        return null;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdImpression() {

    }
}
