/*
 * Holds three untyped arguments and a type code, and on run picks one of four actions by that
 * code. Code 0 starts the video cast flow from a fragment. Codes 1 and 2 forward the arguments to
 * static methods of Unity Ads classes. Every other code delivers a message through MessageBridge.
 * Each branch casts the three fields to its own types, so the caller must pair the code with
 * matching arguments.
 */
package app.cast.callback;

import android.webkit.ValueCallback;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.core.webview.WebView;

import ads.InterstitialAdManager;
import bridge.MessageBridge;
import app.compat.core.DispatchRunnable;
import model.MediaItem;

public final class MultiTaskRunnable implements Runnable {

    // Selects which of the bundled tasks runs
    public final int type;
    /**
     * The meaning and type of first, second and third depend on type; the casts in run show each
     * case.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskRunnable(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                VideoFragment fragment = (VideoFragment) first;
                ConstraintLayout view = (ConstraintLayout) second;
                MediaItem item = (MediaItem) third;

                // A detached fragment skips both steps, because requireActivity throws when there
                // is no host activity.
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(view, 5));

                    // The interstitial is requested under this placement name, and once it loads
                    // VideoDeferredCallback opens the search dialog for the item.
                    InterstitialAdManager.getInstance().show(fragment.requireActivity(),
                            "Inter_CastMediaClick", new VideoDeferredCallback(fragment, item));
                }
                break;
            }
            case 1: {
                ShowOperationState.d((ShowOperationState) first,
                        (UnityAds.UnityAdsShowError) second, (String) third);
                break;
            }
            case 2: {
                WebView.a((WebView) first, (String) second, (ValueCallback) third);
                break;
            }
            // Any type other than 0, 1 or 2, including negative values, ends up here.
            default: {
                MessageBridge.deliver((MessageBridge) first, (String) second, (String) third);
                break;
            }
        }
    }
}
