/*
 * Keeps a final reference to the owning fragment, set once at construction.
 */
package holder;

import androidx.fragment.app.Fragment;

import com.beldezo.chromecast.remotecontrol.ui.admob.SearchRectangleAdView;

/** Click callback of the search dialog's house-ad card: it keeps the dialog that shows the card. */
public final class FragmentHolder implements SearchRectangleAdView.AdClickCallback {
    public final Fragment owner;

    public FragmentHolder(Fragment owner) {
        this.owner = owner;
    }
}
