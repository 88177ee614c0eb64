/*
 * Banner ad view that shows a media holder with title and description, centered in a frame filling
 * the space above a full-width CTA button pinned to the bottom. When a positive aspect ratio is
 * reported, the media area height comes from the screen width less margins, with no cap against
 * the screen height. The view reports itself as not full width.
 */
package app.ads.view;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.adapter.UtilityHelpers;
import app.ads.model.AdData;
import app.ads.model.StringDecoder;

public final class TitleBannerAdView extends BaseAdView {
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public final MediaHolderView titleView;

    public TitleBannerAdView(AdData ad, AdViewParams params, boolean isAlignTop) {
        super(ad, params, isAlignTop);
        titleView = new MediaHolderView(params.context, params.contentView);
        // Besides the player and overlay, the holder receives the base view's title and
        // description container and the alignment flag.
        titleView.bind(params.videoPlayer, params.overlayView, 10, getTitleDescContainer(), isAlignTop);

        ViewGroup.MarginLayoutParams ctaButtonParams = UtilityHelpers.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
        ctaButtonParams.setMargins(MARGIN, MARGIN, MARGIN, MARGIN);
        getCtaButton().setLayoutParams(ctaButtonParams);

        FrameLayout container = new FrameLayout(params.context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The frame is positioned by the CTA button's id, ending just above it.
        containerParams.addRule(RelativeLayout.ABOVE, getCtaButton().getId());
        container.setLayoutParams(containerParams);
        FrameLayout.LayoutParams titleViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        titleViewParams.gravity = Gravity.CENTER;
        titleViewParams.setMargins(MARGIN, 0, MARGIN, 0);
        container.addView(titleView, titleViewParams);
        addView(container);
        addView(getCtaButton());
    }

    @Override
    public final boolean isFullWidth() {
        return false;
    }

    @Override
    public final void onDimensionsChanged(StringDecoder vastTree,
                                       String proto,
                                       double aspectRatio) {
        super.onDimensionsChanged(vastTree, proto, aspectRatio);

        if (aspectRatio > 0) {
            // For example, a 1080 px width, a margin of 40 and a ratio of 2.0 give 500 px.
            int mediaHeight = (int) ((screenWidth - MARGIN * 2) / aspectRatio);
            titleView.mediaContent.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, mediaHeight));
        }
    }
}
