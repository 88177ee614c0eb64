/*
 * Defers one call over a target and three untyped slots, chosen by code. Codes 0 and 1 forward the
 * slots to SDK helpers; the tb call reorders them so that the container goes last. Any other code
 * finishes a banner load. If a load listener is registered under the given key, it is notified
 * with the AdView wrapped in an AdViewHolder. The AdView is then attached to the container whether
 * or not a listener existed.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.tb;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.gms.ads.AdView;

import ads2.BannerAdManager;

import app.ads2.AdProviderBase.AdViewHolder;

import adload.AdLoadListener;

public final class ViewTaskRunnable implements Runnable {
    public final Object target, a0, a1, a2;
    public final int codes;

    public ViewTaskRunnable(Object target, Object a0, Object a1, Object a2, int codes) {
        this.codes = codes;
        this.target = target;
        this.a0 = a0;
        this.a1 = a1;
        this.a2 = a2;
    }

    @Override
    public final void run() {
        final int form = codes;
        final Object a2 = this.a2, a1 = this.a1, a0 = this.a0, aBanner = this.target;
        switch (form) {
            case 0:
                com.applovin.impl.mediation.g_2.d((com.applovin.impl.mediation.g_2) aBanner,
                        (MaxAdapterResponseParameters) a0,
                        (MaxAdFormat) a1,
                        (Activity) a2);

                break;
            case 1:
                final tb mBanner = (tb) aBanner;
                final ViewGroup adMediaContainer = (ViewGroup) a0;

                tb.d(mBanner, (Context) a1, (AppLovinFullscreenAdViewObserver) a2, adMediaContainer);
                break;
            default:
                final BannerAdManager mManager = (BannerAdManager) aBanner;
                String key = (String) a0;
                final AdView adView = (AdView) a1;
                final ViewGroup mContainer = (ViewGroup) a2;

                // The listener stored under the key must be an AdLoadListener, or the cast below
                // throws ClassCastException.
                if (mManager.getListener(key) != null) {
                    AdViewHolder mAdListener = new AdViewHolder(adView);

                    System.currentTimeMillis();
                    AdLoadListener mBannerListener = (AdLoadListener) mManager.getListener(key);
                    mBannerListener.onAdLoaded(mAdListener);
                }
                mManager.attachAdView(mContainer, adView);
                break;
        }
    }
}
