/*
 * Wraps a deferred call with a code and three untyped slots; run() casts the slots to what that
 * code expects and makes one call. Code 2 handles a media click in a music fragment. While the
 * fragment is attached, it posts an ActionRunner for the banner view to the UI thread. It then
 * asks the shared interstitial manager to show an ad, passing an EventMetadataLoader built from
 * the fragment and the clicked item. The other codes forward the slots to static helpers, and any
 * code above 4 takes the default call.
 */
package app.task;

import app.adapter.EventMetadataLoader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;
import com.inmobi.media.f2_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.o8_2;
import com.inmobi.media.rc_2;
import com.inmobi.media.tc_2;
import com.inmobi.media.w8_2;

import java.util.Map;

import ads.InterstitialAdManager;

import model.MediaItem;

import app.dispatch3.ActionRunner;

// Runs one of several deferred view and ad calls on the held slots, chosen by code.
public final class ViewActionRunnable implements Runnable {
    public final Object target, a0, a1;
    public final int code;

    public ViewActionRunnable(Object target, Object a0, Object a1, int code) {
        this.code = code;
        this.target = target;
        this.a0 = a0;
        this.a1 = a1;
    }

    @Override
    public final void run() {
        final int localCode = this.code;
        final Object a1 = this.a1;
        final Object a0 = this.a0;
        final Object target = this.target;
        switch (localCode) {
            case 0:
                com.applovin.impl.mediation.g_2.e((com.applovin.impl.mediation.g_2) target,
                        (MaxAdapterResponseParameters) a0,
                        (Activity) a1);

                break;
            case 1:
                ImageViewUtils.d((j_2) target,
                        (Bitmap) a0,
                        (ImageView) a1);
                break;
            case 2:
                final MusicFragment mFragment = (MusicFragment) target;
                final ConstraintLayout mBanner = (ConstraintLayout) a0;
                final MediaItem mmm = (MediaItem) a1;
                // The isAdded() check guards both requireActivity() calls, which throw on a
                // detached fragment; when the fragment is detached, the click does nothing.
                if (mFragment.isAdded()) {
                    mFragment.requireActivity().runOnUiThread(new ActionRunner(mBanner, 12));
                    InterstitialAdManager.getInstance().show(mFragment.requireActivity(), "Inter_CastMediaClick", new EventMetadataLoader(mFragment, mmm));
                }
                break;
            case 3:
                h2_2.b_2.a((f2_2) target, (h2_2.b_2) a0, (Handler) a1);
                break;
            case 4:
                o8_2.a((o8_2) target, (w8_2) a0, (ViewGroup) a1);
                break;
            default:
                // In this case a String sits in the target slot.
                rc_2.b((String) target, (Map) a0, (tc_2) a1);
                break;
        }
    }
}
