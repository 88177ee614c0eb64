/*
 * Holds three untyped arguments and a type code that picks one of three actions. Code 0 starts the
 * video cast flow from a fragment, using an interstitial whose load plays the video directly. Code
 * 1 forwards to a static method of an InMobi class. Any other code delivers a request through
 * Dispatcher. The arguments must match the casts of the chosen branch.
 */
package app.cast.callback;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;
import com.inmobi.media.d6_2;
import com.inmobi.media.ib;

import ads.InterstitialAdManager;
import dispatch.DispatchListener;
import dispatch.DispatchRequest;
import dispatch.Dispatcher;
import model.MediaItem;
import app.compat.core.DispatchRunnable;

public final class TaskRunnable implements Runnable {

    // Selects which of the bundled tasks runs
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object first, Object second, Object third, int type) {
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

                // Both steps are skipped when the fragment is detached, since requireActivity
                // would throw.
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(view, 5));

                    // VideoOpenListener plays the item right after the ad loads with no search
                    // dialog, unlike the callback that MultiTaskRunnable uses.
                    InterstitialAdManager.getInstance().show(fragment.requireActivity(),
                            "Inter_CastMediaClick", new VideoOpenListener(fragment, item));
                }
                break;
            }
            case 1: {
                d6_2.a((d6_2) first, (ib) second, (Context) third);
                break;
            }
            // Every code other than 0 and 1 ends here.
            default: {
                Dispatcher.deliver((Dispatcher) first, (DispatchRequest) second, (DispatchListener) third);
                break;
            }
        }
    }
}
