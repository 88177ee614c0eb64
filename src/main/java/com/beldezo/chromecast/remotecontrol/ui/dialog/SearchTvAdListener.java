package com.beldezo.chromecast.remotecontrol.ui.dialog;

import ads.AdSettings;

import android.view.View;

import androidx.annotation.Nullable;

import banner.BannerAdListener;

import errors.AdLoadError;

import java.util.List;

import nativead.NativeAdElement;
import nativead.NativeAdViewIds;

/**
 * Banner callbacks for SearchTvDialog. Only a successful load does anything.
 */
public final class SearchTvAdListener implements BannerAdListener {
    public final SearchTvDialog dialog;

    public SearchTvAdListener(SearchTvDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded(AdSettings adSettings) {
        // Hides the rectangle ad once the banner has loaded. This is skipped if the dialog is
        // detached or its views are unbound.
        if (dialog.isAdded() && dialog.mAd != null) {
            dialog.mAd.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAdFailedToLoad(AdLoadError typeError) {
    }

    @Nullable
    @Override
    public NativeAdViewIds<?> createViewIds(List<? extends NativeAdElement> elements) {
        // No native view ids are supplied for the banner.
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
