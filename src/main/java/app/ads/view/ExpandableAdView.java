/*
 * A swipe-sheet ad that first shows a SwipeAdContainer over an in-app web view; on a click it
 * hides the ad and loads the landing page in the web view. The view is a vertical column of a
 * toolbar row and the web view, with the ad container stacked on top. Once attached, the enclosing
 * SwipeSheetLayout is held weakly and moved between its collapsed and expanded offsets by expand,
 * the toolbar close button and back presses. Touches are recorded into the shared InteractionState
 * and sent with viewability parameters through the SignalReporter. The ad container's visibility
 * acts as the state flag: visible means the ad is showing, and invisible means the landing page is
 * open.
 */
package app.ads.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.click.ClickSession;
import app.ads.content.ContentView;
import app.ads.model.AdConfig;
import app.ads.model.AdData;
import app.ads.model.AdResponse;
import app.ads.util.AnalogHelper;
import app.ads.util.InteractionState;
import app.ads.util.ViewUtils;
import app.ads.viewability.ViewabilityTracker;
import app.ads.web.AdProgressBar;
import app.ads.web.AdWebView;
import app.ads3.AdToolbar;
import app.ads3.SwipeSheetLayout;
import app.player.ui.VolumeButton;

import ads.signal.MediaSource;
import ads.signal.SignalReporter;
import ads.signal.SignalRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ExpandableAdView extends TouchableAdLayout {
    /**
     * Four density-independent pixels converted to pixels and truncated, so a density of 2.75
     * gives 11 and 2.0 gives 8.
     */
    public static final int progressBarHeight = (int) (ViewUtils.density * 4.0f);
    public final ViewabilityTracker viewability;
    public final String placementId;
    public final InteractionState mediaSession;
    public final MediaSource tracker;
    public final String clickUrl;
    public final AdWebView webView;
    public final SwipeAdContainer adContainer;
    public final FrameLayout contentContainer;
    public final VolumeButton contentView;
    public final int layoutMode;
    @androidx.annotation.Nullable
    public final SwipeUpCtaButton swipeUpCta;
    /**
     * True while a page load is in progress. Progress updates are ignored once onPageFinished
     * clears it.
     */
    public boolean progressVisible = true;
    /**
     * Set only in onAttachedToWindow, when the parent is a SwipeSheetLayout. It is weak so this
     * view does not keep the sheet alive.
     */
    public WeakReference<SwipeSheetLayout> parentRef;
    /**
     * Whether the latest ACTION_DOWN landed on the swipe-up CTA. A CTA click on ACTION_UP needs
     * both the down and the up on it.
     */
    public boolean ctaTouched;

    public ExpandableAdView(AdViewParams params, AdData ad, int maxWidth, int maxHeight, ClickSession clickSession, boolean startClick) {
        super(params.context);

        Context context = params.context;
        tracker = params.tracker;
        // Cast to VolumeButton, so the overlay view passed in params must be one or null.
        contentView = (VolumeButton) params.overlayView;
        viewability = params.viewability;
        AdResponse adResponse = params.adResponse;
        placementId = adResponse.placementId;
        mediaSession = params.gestureDetector;
        AdConfig adConfig = adResponse.config;
        clickUrl = adConfig.clickUrl;
        layoutMode = params.layoutMode;

        ViewUtils.setBackgroundColor(this, Color.TRANSPARENT);

        LinearLayout mainContainer = new LinearLayout(context);
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mainContainer, mainParams);

        AdToolbar toolbar = new AdToolbar(context, params.adConfig, AdToolbar.CloseStyle.CROSS);
        toolbar.setCloseButtonStyle(AdToolbar.CloseStyle.DOWN_ARROW);
        toolbar.setAdInfo(adConfig, adResponse.placementId, 0);
        toolbar.setAdData(ad, true);
        toolbar.descriptionView.setVisibility(View.GONE);
        toolbar.setToolbarListener(new AdToolbar.Listener() {
            @Override
            public void onCloseClicked() {
                // Collapse steps: move the drag view to collapsedOffset, record the offset, mark
                // it collapsed, then notify the listener. handleBackPress repeats the same
                // sequence.
                if (parentRef.get() != null) {
                    SwipeSheetLayout parent = parentRef.get();
                    parent.dragView.offsetTopAndBottom(parent.collapsedOffset - parent.currentOffset);
                    parent.currentOffset = parent.collapsedOffset;
                    parent.collapsed = true;

                    SwipeSheetLayout.Listener dEvtListener = parent.listener;

                    if (dEvtListener != null) {
                        dEvtListener.onCollapsed();
                    }

                    // The ad container is hidden once the landing page has been opened. A collapse
                    // is reported as a signal only in that state; while the ad still shows,
                    // nothing is sent.
                    if(adContainer.getVisibility() != View.VISIBLE) {
                        HashMap<String, String> events = new HashMap<>();
                        viewability.fillParams(events);
                        events.put("touch", AnalogHelper.serialize(mediaSession.getTouchData()));

                        SignalReporter reporter = (SignalReporter) tracker;
                        // Signals are sent only when the placement id is non-empty.
                        if (!TextUtils.isEmpty(placementId)) {
                            reporter.send(new SignalRequest(placementId, SignalReporter.sessionTime,
                                    SignalReporter.sessionId, events, 1, 21));
                        }
                    }
                }
            }
        });

        LinearLayout.LayoutParams toolbarParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        contentContainer = new FrameLayout(context);
        // Here toolbarParams gives the toolbar row full width and its own height. The same object
        // is also used for the progress bar before the variable is rebound below.
        mainContainer.addView(contentContainer, toolbarParams);
        ViewUtils.setBackgroundColor(contentContainer, -433903825);
        // In layout mode 1 the row holds the toolbar and stays invisible, still taking space,
        // until expand shows it. In other modes the row stays empty.
        if (layoutMode == 1) {
            contentContainer.addView(toolbar, contentParams);
            contentContainer.setVisibility(View.INVISIBLE);
        }

        // The progress strip is placed inside the web view, at its top, with a height of
        // progressBarHeight.
        final FrameLayout progressContainer = new FrameLayout(context);
        final FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, progressBarHeight);
        final AdProgressBar progressBar = new AdProgressBar(context);
        progressContainer.addView(progressBar, toolbarParams);

        // Rebound to fill both dimensions, so the web view takes the rest of the column under the
        // toolbar row.
        toolbarParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AdWebView.Listener progressListener = new AdWebView.Listener() {
            @Override
            public void onUrlChanged(String url) {
            }

            @Override
            public void onPageStarted(String url) {
                // Turns progress updates back on for each page that starts loading.
                progressVisible = true;
                progressContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressChanged(int progress) {
                if (progressVisible) {
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onPageFinished() {
                // Sets the bar to full before hiding it, so it ends at 100 even if no progress
                // callback reported that value.
                progressBar.setProgress(100);
                progressVisible = false;
                progressContainer.setVisibility(View.GONE);
            }
        };
        AdWebView adWebView = new AdWebView(context);
        // Timing values start unset.
        adWebView.loadStartTime = -1L;
        adWebView.loadEndTime = -1L;
        adWebView.firstContentTime = -1L;
        adWebView.interactiveTime = -1L;
        adWebView.listener = progressListener;
        adWebView.setWebChromeClient(adWebView.createChromeClient());
        adWebView.setWebViewClient(adWebView.createWebViewClient());
        adWebView.applySettings();
        this.webView = adWebView;
        this.webView.addView(progressContainer, progressParams);
        mainContainer.addView(webView, toolbarParams);

        mainParams.gravity = Gravity.CENTER;

        ContentView.Listener adListener = new ContentView.Listener() {
        };
        adContainer = new SwipeAdContainer(params, ad, maxWidth, maxHeight, adListener);
        swipeUpCta = adContainer.panel.getSwipeUpCtaButton();
        // The ad container covers the whole view. In layout mode 1 its top margin equals the
        // toolbar height, so the toolbar row is never covered.
        ViewGroup.MarginLayoutParams adParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        adParams.setMargins(0, layoutMode == 1 ? AdToolbar.toolbarHeight : 0, 0, 0);
        addView(adContainer, adParams);

        // With startClick the landing page opens at once. The ad container is still visible at
        // this point, so openLink does not skip the call.
        if (startClick)
            openLink(clickSession);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Each event is inspected first and then passed to the normal view handling, so the return
        // value is unchanged.
        handleTouch(event);
        return super.onTouchEvent(event);
    }

    @Override
    public final void handleTouch(MotionEvent event) {
        View v = contentView;
        // Touches on the overlay button are not recorded into the interaction state; all other
        // touches are.
        boolean touchedInside = isTouchInside(event, v);

        InteractionState mediaSession = this.mediaSession;
        if (!touchedInside) {
            mediaSession.trackTouch(this, event, this);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // isTouchInside gives false for a null CTA, so ctaTouched stays false when there is
            // none.
            ctaTouched = isTouchInside(event, swipeUpCta);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (touchedInside) {
                v.performClick();
            } else {
                // An up on the CTA counts only if the matching down also hit it. Any other up
                // outside the overlay is reported as an ad click, with viewability and serialized
                // touch data.
                if (swipeUpCta != null && isTouchInside(event, swipeUpCta) && ctaTouched) {
                    swipeUpCta.performClick();
                } else {
                    HashMap<String, String> events = new HashMap<>();
                    viewability.fillParams(events);
                    events.put("touch", AnalogHelper.serialize(mediaSession.getTouchData()));

                    ((SignalReporter) tracker).reportClick(placementId, events);
                }
            }
        }
    }

    /**
     * Acts only while the ad container is visible and then hides it, so a second call does
     * nothing. The click session receives the viewability and touch parameters as extras. The web
     * view then loads the value of the click URI's link query parameter, and the session is
     * committed.
     */
    public final void openLink(ClickSession clickSession) {
        SwipeAdContainer adContainer = this.adContainer;
        if (adContainer.getVisibility() == View.VISIBLE) {
            HashMap<String, String> events = new HashMap<>();
            viewability.fillParams(events);
            events.put("touch", AnalogHelper.serialize(mediaSession.getTouchData()));
            clickSession.extras.putAll(events);

            adContainer.setVisibility(View.INVISIBLE);
            String redirectUrl = clickSession.uri.getQueryParameter("link");

            String sanitizedUrl = Uri.parse(redirectUrl).toString();
            webView.loadUrl(sanitizedUrl);
            clickSession.commit();
        }
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, edges included. A view at
     * (100, 200) sized 50 by 30 accepts x from 100 to 150 and y from 200 to 230. Returns false for
     * a null view, and for any touch once the ad container is no longer visible.
     */
    public final boolean isTouchInside(MotionEvent event, @androidx.annotation.Nullable View v) {
        if (v == null) {
            return false;
        }

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        boolean isX = event.getRawX() >= location[0] && event.getRawX() <= location[0] + v.getWidth();
        boolean isY = event.getRawY() >= location[1] && event.getRawY() <= location[1] + v.getHeight();
        boolean isInsideAdView = adContainer.getVisibility() == View.VISIBLE;

        return isX && isY && isInsideAdView;
    }

    /**
     * While the ad still shows, clicks the swipe-up CTA if there is one and sends the expand
     * signal. It then always shows the toolbar row and moves the parent sheet's drag view to the
     * expanded offset. The parent must be a SwipeSheetLayout.
     */
    public final void expand() {
        if (adContainer.getVisibility() == View.VISIBLE) {
            SwipeUpCtaButton ctaBtn =swipeUpCta;
            if (ctaBtn != null) {
                ctaBtn.performClick();
            }

            HashMap<String, String> events = new HashMap<>();
            viewability.fillParams(events);
            events.put("touch", AnalogHelper.serialize(mediaSession.getTouchData()));

            SignalReporter reporter = (SignalReporter) tracker;
            if (!TextUtils.isEmpty(placementId)) {
                reporter.send(new SignalRequest(placementId, SignalReporter.sessionTime,
                        SignalReporter.sessionId, events, 1, 19));
            }
        }

        contentContainer.setVisibility(View.VISIBLE);

        SwipeSheetLayout parent = (SwipeSheetLayout) getParent();
        View view = parent.dragView;
        // offsetTopAndBottom moves by a delta, so the target minus the current offset is applied
        // and currentOffset is then updated to match. With current 900 and expanded 100, the view
        // moves up by 800.
        view.offsetTopAndBottom(parent.expandedOffset - parent.currentOffset);
        parent.currentOffset = parent.expandedOffset;
    }

    /**
     * Returns true when the press was consumed. In layout mode 1 with a sheet attached: returns
     * false if the sheet is already collapsed, otherwise navigates back in the web view when
     * possible, else collapses the sheet as the close button does but sends no signal. In layout
     * mode 2 only web back navigation is handled; all other cases return false.
     */
    public final boolean handleBackPress() {
        WebView webview = this.webView;
        int layoutMode = this.layoutMode;

        if (layoutMode == 1 && parentRef.get() != null) {
            if (parentRef.get().collapsed) {
                return false;
            } else if (webview.canGoBack()) {
                webview.goBack();
            } else if (parentRef.get() != null) {
                SwipeSheetLayout parent = parentRef.get();
                View view = parent.dragView;
                view.offsetTopAndBottom(parent.collapsedOffset - parent.currentOffset);
                parent.currentOffset = parent.collapsedOffset;
                parent.collapsed = true;

                SwipeSheetLayout.Listener listener = parent.listener;
                if (listener != null) {
                    listener.onCollapsed();
                }
            }

            return true;
        }

        if (layoutMode == 2 && webview.canGoBack()) {
            webview.goBack();
            return true;
        }

        return false;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a SwipeSheetLayout parent is remembered; otherwise parentRef keeps its earlier
        // value, which starts as null.
        if (getParent() instanceof SwipeSheetLayout)
            parentRef = new WeakReference<>((SwipeSheetLayout) getParent());
    }
}
