/*
 * A banner is shown into a container, and resume, pause and destroy are later called with that
 * same container, so implementations tie their state to the container view.
 */
package adkit;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvAdListener;

import admodel.AdUnit;
import adload.AdLoadListener;

/**
 * The banner places' entry to the banner ads.
 */
public interface AdProvider {
    void showBanner(FragmentActivity context, FrameLayout container, AdUnit adUnit, String action, AdLoadListener listener);

    void showSearchDeviceAd(FragmentActivity context, FrameLayout container, AdUnit adUnit, SearchTvAdListener listener);

    void resume(ViewGroup container);

    void pause(ViewGroup container);

    void destroy(ViewGroup container);
}
