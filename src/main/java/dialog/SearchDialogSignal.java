/*
 * When the search dialog ends, the control bar is refreshed if the fragment is still added; the
 * boolean result is ignored.
 */
package dialog;

import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;

/** The Cast tab's connect button: when the search dialog ends, the control bar follows the session. */
public final class SearchDialogSignal implements SearchTvDialog.DismissCallback {
    public final CastFragment fragment;

    public SearchDialogSignal(CastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean result) {
        // The dialog can end after the fragment has left its activity; refreshing then would act
        // on a fragment with no host.
        if (fragment.isAdded()) {
            fragment.refreshControlBar();
        }
    }
}
