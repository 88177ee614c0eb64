package app.ads.view;

import android.content.res.Resources;

import app.ads.model.AdData;

public final class FullWidthAdView extends BaseAdView {
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public FullWidthAdView(AdData ad, AdViewParams params, boolean isAlignTop) {
        super(ad, params, isAlignTop);
    }

    @Override
    public int getExactMediaWidthIfAvailable() {
        // The full screen width read at class load, so a 1080 px-wide screen gives 1080.
        return screenWidth;
    }

    @Override
    public final boolean isFullWidth() {
        return true;
    }
}
