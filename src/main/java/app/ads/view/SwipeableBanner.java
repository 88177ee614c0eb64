/*
 * Base ad view with default behavior that only reports itself as full width.
 */
package app.ads.view;

import app.ads.model.AdData;

public final class SwipeableBanner extends BaseAdView {
    public SwipeableBanner(AdData ad, AdViewParams params, boolean isAlignTop) {
        super(ad, params, isAlignTop);
    }

    @Override
    public final boolean isFullWidth() {
        return true;
    }
}
