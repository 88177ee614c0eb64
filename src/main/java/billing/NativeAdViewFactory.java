/*
 * Assembles a native ad view from AdViewParams. It picks a style by layout mode and computes an
 * aspect ratio from the first creative. It then decides whether media and text fit one above the
 * other on screen. From that it builds a MediaAdView, a SplitAdView with a gradient overlay, a
 * FullWidthAdView with its text and CTA row laid over the media, or a TitleBannerAdView, and binds
 * the creative to it. Two helpers wrap a Throwable as Result.Failure and rethrow it from a Result.
 */
package billing;

import admodel.AdResponse;
import admodel.AdStyle;
import admodel.Creative;
import admodel.Dimensions;

import app.ads.view.AdViewParams;
import adview.BaseAdView;
import app.ads.view.FullWidthAdView;
import app.ads.view.MediaAdView;
import app.ads.view.ScreenSize;
import adview.SplitAdView;
import app.ads.view.TitleBannerAdView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import display.DisplayUtils;

import internal.Intrinsics;

import media.MediaSource;
import media.MediaSourceFactory;
import media.VideoSource;

import player.PlayerListener;

import progress.ProgressView;

import results.Result;

import app.adapter.UtilityHelpers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class NativeAdViewFactory {
    public static BaseAdView createNativeAdView(AdViewParams params) {
        int layoutMode = params._layoutMode;
        AdResponse response = params._adResponse;
        AdStyle style;
        // Layout mode 1 uses the primary style; every other mode, including 2, uses the secondary
        // style.
        if (layoutMode == 1) {
            style = response.styles.primary;
        } else {
            style = response.styles.secondary;
        }
        // Only the first creative is used, so response.creatives must hold at least one entry or
        // get(0) throws.
        Creative creative = (Creative) Collections.unmodifiableList(response.creatives).get(0);
        int screenHeight = ScreenSize.heightPixels;
        Dimensions dimensions = creative.dimensions;
        int width = dimensions.width;
        int height = dimensions.height;
        // Width divided by height of the first creative, e.g. 1920x1080 gives about 1.78; a
        // non-positive height gives -1.
        double aspectRatio = height > 0 ? (float) width / height : -1.0F;
        List<Creative> creatives = response.creatives;
        boolean isVideo = ((Creative) Collections.unmodifiableList(creatives).get(0)).isVideo;
        // _orientation serves as a pixel offset: it is subtracted from the free screen height and
        // added to the close button's top margin.
        int offset = params._orientation;
        // Stacked when the media and the text block do not fit one above the other.
        boolean stacked;
        if (layoutMode != 2) {
            int textHeight = (int) TypedValue.applyDimension(2, 16, DisplayUtils.metrics);
            int playerPadding = PlayerListener.padding * 2;
            int viewMargin = BaseAdView.margin * 2;
            // Example with a 1080x2280 screen, offset 0, textHeight 48, playerPadding 32 and
            // viewMargin 48: 2152 pixels are free, and the media needs (1080-48)/1.78, about 580
            // pixels, so stacked stays false. A ratio of -1 makes the right side negative, so the
            // result is also false.
            if (ScreenSize.heightPixels - offset - (textHeight + playerPadding + viewMargin)
                    >= (int) ((ScreenSize.widthPixels - viewMargin) / aspectRatio)) {
                stacked = false;
            } else {
                stacked = true;
            }
        } else {
            // Layout mode 2 always takes the stacked path, unless the video branch below applies
            // first.
            stacked = true;
        }
        // The media source is built from the first creative's URL with an empty header map; only a
        // VideoSource result enables the video layouts.
        MediaSource source = MediaSourceFactory.create(params._context, params._placement, "",
                Uri.parse(((Creative) Collections.unmodifiableList(creatives).get(0)).media.url),
                new HashMap<>(), false, false);
        View closeButton = params._closeButton;
        View mediaView = params._mediaView;
        ProgressView progressView = params._progressView;
        Context context = params._context;
        BaseAdView adView;
        // instanceof already excludes null, so the video layouts need both the creative's video
        // flag and a VideoSource; otherwise the stacked flag decides.
        if (isVideo && source != null && source instanceof VideoSource) {
            if (layoutMode == 1) {
                adView = new MediaAdView(params, style);
            } else {
                SplitAdView splitView = new SplitAdView(style, params, true);
                RelativeLayout overlay = new RelativeLayout(context);
                // The media and the overlay each get half of SplitAdView.screenWidth, and the
                // overlay is pinned to the parent bottom (rule 12).
                int halfWidth = SplitAdView.screenWidth / 2;
                RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(halfWidth, -2);
                overlayParams.addRule(12);
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[]{-1778384896, 0});
                drawable.setCornerRadius(0.0F);
                drawable.setGradientType(0);
                overlay.setBackground(drawable);
                ViewGroup.MarginLayoutParams ctaParams = new LinearLayout.LayoutParams(-2, -2);
                int margin = BaseAdView.margin;
                ctaParams.setMargins(margin, 0, 0, 0);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, -2);
                textParams.setMargins(0, 0, 0, 0);
                textParams.weight = 1.0F;
                if (progressView != null) {
                    ViewGroup.MarginLayoutParams progressParams = new RelativeLayout.LayoutParams(-1, -2);
                    progressParams.setMargins(0, 0, 0, 0);
                    overlay.addView(progressView, progressParams);
                }
                RelativeLayout.LayoutParams mediaParams = new RelativeLayout.LayoutParams(halfWidth, -1);
                mediaParams.addRule(13);
                mediaParams.addRule(9);
                // Children are added media first, then overlay, then close button, so each later
                // view draws above the earlier ones.
                splitView.addView(mediaView, mediaParams);
                splitView.addView(overlay, overlayParams);
                if (closeButton != null) {
                    int size = BaseAdView.buttonSize;
                    RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(size, size);
                    closeParams.addRule(10);
                    closeParams.addRule(11);
                    // The close button sits top-right (rules 10 and 11) and is pushed down by
                    // offset; e.g. margin 24 and offset 60 give a top margin of 84.
                    closeParams.setMargins(margin, margin + offset, margin, margin);
                    splitView.addView(closeButton, closeParams);
                }
                adView = splitView;
            }
        } else if (stacked) {
            boolean horizontal;
            if (layoutMode == 2) {
                horizontal = true;
            } else {
                horizontal = false;
            }
            adView = new FullWidthAdView(style, params, true);
            RelativeLayout overlay = new RelativeLayout(context);
            RelativeLayout.LayoutParams overlayParams = UtilityHelpers.relativeParams(-1, -2, 12);
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{-1778384896, 0});
            drawable.setCornerRadius(0.0F);
            drawable.setGradientType(0);
            overlay.setBackground(drawable);
            LinearLayout row = new LinearLayout(context);
            // A horizontal row puts text and CTA side by side, with the text taking the remaining
            // width (width 0, weight 1). A vertical row stacks them at full width, with the CTA
            // margin on top. Gravity 80 keeps the children at the bottom.
            row.setOrientation(horizontal ? 0 : 1);
            row.setGravity(80);
            // The row needs an id so the progress view's BELOW rule (3) can refer to it.
            DisplayUtils.assignId(row);
            ViewGroup.MarginLayoutParams rowParams = new RelativeLayout.LayoutParams(-1, -2);
            int margin = BaseAdView.margin;
            // When a progress view sits under the row, the bottom margin is halved, e.g. 24
            // becomes 12.
            rowParams.setMargins(margin, 0, margin, progressView == null ? margin : margin / 2);
            ViewGroup.MarginLayoutParams ctaParams = new LinearLayout.LayoutParams(horizontal ? -2 : -1, -2);
            ctaParams.setMargins(horizontal ? margin : 0, horizontal ? 0 : margin, 0, 0);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(horizontal ? 0 : -1, -2);
            textParams.setMargins(0, 0, 0, 0);
            textParams.weight = 1.0F;
            row.addView(adView.getTitleDescContainer(), textParams);
            row.addView(adView.getCtaButton(), ctaParams);
            overlay.addView(row, rowParams);
            if (progressView != null) {
                RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(-1, -2);
                progressParams.setMargins(0, 0, 0, 0);
                progressParams.addRule(3, row.getId());
                overlay.addView(progressView, progressParams);
            }
            // The media fills the whole view, and the overlay is added after it, so the text and
            // CTA lie on top of the media.
            adView.addView(mediaView, new RelativeLayout.LayoutParams(-1, -1));
            adView.addView(overlay, overlayParams);
            if (closeButton != null) {
                int size = BaseAdView.buttonSize;
                RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(size, size);
                closeParams.addRule(10);
                closeParams.addRule(11);
                closeParams.setMargins(margin, margin + offset, margin, margin);
                adView.addView(closeButton, closeParams);
            }
        } else {
            // The media fits above the text, so the title banner layout is used; its flag is true
            // for ratios under 0.9, which includes the -1 given for a missing height.
            adView = new TitleBannerAdView(style, params, aspectRatio < 0.9);
        }
        // Every branch ends here, binding the first creative, the response settings and the ratio.
        adView.bind(creative, response.settings, aspectRatio);
        return adView;
    }

    public static final Result.Failure wrapFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new Result.Failure(th);
    }

    /**
     * Values that are not a Result.Failure pass without effect; a failure's exception is rethrown
     * as it is, checked or not, through sneakyThrow.
     */
    public static final void unwrapOrThrow(Object obj) {
        try {
            if (obj instanceof Result.Failure) {
                throw ((Result.Failure) obj).exception;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never runs; the RuntimeException return
            // type only lets the statement compile without declaring the exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
