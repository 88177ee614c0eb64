/*
 * Runs one of five deferred UI or ad actions chosen by kind, casting context, target and data to
 * the types that branch needs. Kinds 0, 1 and 3 pass them straight to ad SDK code, kind 2 shows an
 * interstitial from a photo fragment, and any other kind attaches a banner view.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cast.callback.PhotoLoadListener;
import ads2.BannerAdManager;
import com.applovin.impl.ce_2;
import com.applovin.impl.ge;
import com.applovin.impl.ud;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import ads.InterstitialAdManager;
import model.MediaItem;
import task.dispatch.ActionRunnable;

public final class ViewTask implements Runnable {

    public final int kind;
    public final Object context;
    public final Object target;
    public final Object data;

    /**
     * Arguments are stored by position into context, target and data, whatever their parameter
     * names suggest.
     */
    public ViewTask(Object viewGroup, Object ad, Object activity, int type) {
        this.kind = type;
        this.context = viewGroup;
        this.target = ad;
        this.data = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ce_2.a_2.b((ce_2.a_2) this.context, (ce_2) this.target, (ud) this.data);
                return;
            case 1:
                com.applovin.impl.mediation.g_2.m((com.applovin.impl.mediation.g_2) this.context, (ge) this.target, (Runnable) this.data);
                return;
            case 2:
                PhotoFragment fragment = (PhotoFragment) context;
                ConstraintLayout loadingLayout = (ConstraintLayout) target;
                MediaItem itemData = (MediaItem) data;
                // requireActivity throws when the fragment is detached, so the isAdded check turns
                // a late run into a no-op.
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new ActionRunnable(loadingLayout, 2));
                    // The loading-layout runnable is posted to the UI thread before the
                    // interstitial with placement Inter_CastMediaClick is requested, and
                    // PhotoLoadListener is handed the fragment and media item.
                    InterstitialAdManager.getInstance().show(fragment.requireActivity(), "Inter_CastMediaClick", new PhotoLoadListener(fragment, itemData));
                }
                return;
            case 3:
                LoadOperationState.b((LoadOperationState) context, (UnityAds.UnityAdsLoadError) target, (String) data);
                break;
            default:
                BannerAdManager myBannerAd = (BannerAdManager) context;
                ViewGroup viewGroup = (ViewGroup) target;
                AdView adView = (AdView) data;

                myBannerAd.attachAdView(viewGroup, adView);
        }
    }
}
