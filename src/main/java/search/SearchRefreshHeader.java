/*
 * Pull-to-refresh header that calls the dialog's startSearch each time its start animation begins,
 * so every pull triggers a new search.
 */
package search;

import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.liaoinstan.springview.container.BaseHeader;

/** Pull-to-refresh header of the search dialog's device list: a pull searches again. */
public final class SearchRefreshHeader extends BaseHeader {
    public final SearchTvDialog dialog;

    public SearchRefreshHeader(SearchTvDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStartAnim() {
        dialog.startSearch();
    }
}
