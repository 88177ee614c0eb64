/*
 * Full-width ad view that centers a media holder in the base layout. It sizes the media area from
 * the reported aspect ratio, capped so the screen's top inset stays free.
 */
package app.ads.view;

import android.content.res.Resources;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ads.model.AdData;
import app.ads.model.StringDecoder;
import app.ads.util.ViewUtils;

public final class MediaAdView extends BaseAdView {
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public final MediaHolderView mediaView;
    /**
     * Stays 0 until a positive aspect ratio arrives, and is returned as the exact media height.
     */
    public int mediaHeight;

    public MediaAdView(AdViewParams params, AdData ad) {
        super(ad, params, true);
        this.mediaView = new MediaHolderView(params.context, params.contentView);
        mediaView.bind(params.videoPlayer, params.overlayView, 8, null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER;
        addView(mediaView, layoutParams);
    }

    @Override
    public final boolean isFullWidth() {
        return true;
    }

    @Override
    public final void onDimensionsChanged(StringDecoder vastTree, String proto, double aspectRatio) {
        super.onDimensionsChanged(vastTree, proto, aspectRatio);

        if (aspectRatio > 0) {
            // The screen width less a margin on each side, divided by the ratio. For example, a
            // 1080 px width, a margin of 40 and a ratio of 1.6 give 1000 / 1.6 = 625.
            int mediaHeight = (int) ((screenWidth - MARGIN * 2) / aspectRatio);
            int screenHeight = ViewUtils.displayMetrics.heightPixels;

            // Keep at least the top inset of the screen free above the media.
            if (screenHeight - mediaHeight < AdSheetView.topInset) {
                // For example, a 2000 px screen, an inset of 100 and a computed height of 1950
                // would leave only 50, so the height becomes 1900.
                mediaHeight = screenHeight - AdSheetView.topInset;
            }

            mediaView.mediaContent.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, mediaHeight));
            this.mediaHeight = mediaHeight;
        }
    }

    @Override
    public final int getExactMediaHeightIfAvailable() {
        return mediaHeight;
    }
}
