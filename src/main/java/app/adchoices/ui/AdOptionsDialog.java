/*
 * Shows the ad options sheet as a white panel pinned to the bottom of a translucent black backdrop
 * that fills this view. showOptions builds the first level with hide, report and why rows,
 * addActionButton swaps in an AdReportPanel for one reporting level, showFinishedMessage swaps in
 * the closing message, and detachContent tears everything down. Every screen change clears and
 * refills the single container, and the animated ones call animateTransition first so the change
 * gets animated. The hide and report rows hand their clicks to the inherited listener, while the
 * why row handles its own click here.
 */
package app.adchoices.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;

import ads.signal.MediaSource;
import app.ads3.AdActionListener;
import views.ViewUtils;
import links.UriLauncher;
import reporting.AdReportingConfig;
import reporting.ReportingItem;

public final class AdOptionsDialog extends AdBaseView {
    public final RelativeLayout container;
    /**
     * Eight density-independent pixels in device pixels, truncated by the int cast; on a density
     * of 2.625 this is 21.
     */
    public static final int ITEM_PADDING = (int) (ViewUtils.density * 8);

    public AdOptionsDialog(Context c,
                           MediaSource info,
                           String tracker,
                           AdActionListener res,
                           AudienceNetworkActivity.c_2 et) {
        super(c, info, tracker, res, et);
        container = new RelativeLayout(getContext());
        addView(container, new RelativeLayout.LayoutParams(-1, -1));
        // Translucent black behind the sheet; clicks that land on this backdrop rather than on a
        // clickable sheet go to the dismiss listener.
        ViewUtils.setBackgroundColor(container, 0x99000000);
        container.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public final void onResume() {

    }

    public final void animateTransition() {
        TransitionSet items = new TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(new ChangeBounds())
                .addTransition(new Explode());
        DisplayMetrics metrics = ViewUtils.metrics;
        items.setDuration(200);
        items.setInterpolator(new AccelerateDecelerateInterpolator());
        // Must run before the container is changed: the transition manager records the current
        // layout now and animates the bounds changes and the explode effect together, over 200 ms,
        // on the next frame.
        TransitionManager.beginDelayedTransition(this, items);
    }

    public static RelativeLayout.LayoutParams createBottomParams(boolean match) {
        // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so the panel sits at the bottom; match
        // makes it fill the full height instead of wrapping its content.
        RelativeLayout.LayoutParams outer = new RelativeLayout.LayoutParams(-1, match ? -1 : -2);
        outer.addRule(12);
        return outer;
    }

    @Override
    public final void showOptions() {
        // The hide row appears only when the root reporting item has children, and the report row
        // only when the report item has children; the why row is always added.
        final var hideList = AdReportingConfig.getRootItem(getContext());
        OptionRow block = new OptionRow(getContext());
        block.setContent(10, AdReportingConfig.getStrings(getContext()).get("hide_ad", "Hide Ad"),
                AdReportingConfig.getStrings(getContext()).get("hide_ad_description", "See fewer ads like this"));
        block.setOnClickListener(v -> {
            listener.onAction(2);
        });

        final var submitList = AdReportingConfig.getReportItem(getContext());
        OptionRow submit = new OptionRow(getContext());
        submit.setContent(11, AdReportingConfig.getStrings(getContext()).get("report_ad", "Report Ad"),
                AdReportingConfig.getStrings(getContext()).get("report_ad_description", " Mark ad as offensive or inappropriate"));
        submit.setOnClickListener(v -> listener.onAction(1));

        OptionRow about = new OptionRow(getContext());
        about.setContent(6, AdReportingConfig.getStrings(getContext()).get("why_am_i_seeing_this", "Why am I seeing this?"), "");
        about.setOnClickListener(v -> {
            // Tears the content down and reports the dismissal first, then logs this step in the
            // report history and submits the report; a null action listener just skips the dismiss
            // callback.
            AdBaseView owner = listener.owner;
            owner.detachContent();
            AdActionListener actionListener = owner.actionListener;
            if (actionListener != null) {
                actionListener.onDismiss(true);
            }
            // Opens the configured AdChoices page when one is set
            if (!TextUtils.isEmpty(AdReportingConfig.getStrings(owner.getContext()).get("ad_choices_uri", ""))) {
                UriLauncher.open(owner.getContext(), Uri.parse(AdReportingConfig.getStrings(owner.getContext()).get("ad_choices_uri", "")), owner.tracker);
            }
            owner.report.history.add("why_am_i_seeing_this");
            owner.submitReport();
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        LinearLayout box = new LinearLayout(getContext());
        // Clickable so taps on the sheet are consumed here and do not reach the backdrop's dismiss
        // listener.
        box.setClickable(true);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(ITEM_PADDING * 2, ITEM_PADDING, ITEM_PADDING * 2, ITEM_PADDING);
        ViewUtils.setBackgroundColor(box, -1);
        if (!hideList.children.isEmpty()) {
            box.addView(block, params);
        }
        if (!submitList.children.isEmpty()) {
            box.addView(submit, params);
        }
        box.addView(about, params);
        animateTransition();
        container.removeAllViews();
        container.addView(box, createBottomParams(false));
    }

    @Override
    public final void showFinishedMessage(ReportingItem item, int type) {
        // Type 3 shows nothing; type 1 uses the report title, orange color and icon 11, and every
        // other type uses the hide title, blue color and icon 10.
        if (type == 3) {
            return;
        }
        boolean report = type == 1;
        FinishedMessageView.Builder builder = new FinishedMessageView.Builder(getContext());
        builder.listener = listener;
        builder.title = report
                ? AdReportingConfig.getStrings(getContext()).get("finished_report_ad", "Ad reported.")
                : AdReportingConfig.getStrings(getContext()).get("finished_hide_ad", "Ad hidden.");
        builder.description = AdReportingConfig.getStrings(getContext()).get("finished_description", "Your submission is now being reviewed.");
        builder.referrer = item.code;
        builder.iconRes = report ? 11 : 10;
        builder.color = report ? 0xfff7923b : 0xff3578e5;
        builder.finishListener = finishedCallback;
        FinishedMessageView view = new FinishedMessageView(builder);
        ViewUtils.setBackgroundColor(view, -1);
        ViewUtils.removeFromParent(this);
        container.removeAllViews();
        // Passing true makes the message fill the container height instead of sitting as a wrapped
        // bottom sheet.
        container.addView(view, createBottomParams(true));
    }

    @Override
    public final void addActionButton(ReportingItem item, int type) {
        // Only type 1 gets the report title and icon 11; any other type is treated as hide.
        boolean report = type == 1;
        AdReportPanel panel = new AdReportPanel(getContext(), item, listener,
                report ? AdReportingConfig.getStrings(getContext()).get("report_ad", "Report Ad") : AdReportingConfig.getStrings(getContext()).get("hide_ad", "Hide Ad"),
                report ? 11 : 10);
        panel.setClickable(true);
        ViewUtils.setBackgroundColor(panel, -1);
        final int padd = ITEM_PADDING;
        panel.setPadding(padd * 2, padd, padd * 2, padd);
        animateTransition();
        container.removeAllViews();
        container.addView(panel, createBottomParams(false));
    }

    @Override
    public final void detachContent() {
        DisplayMetrics ctx_meta = ViewUtils.metrics;
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewUtils.removeFromParent((ViewGroup) parent);
        }
        container.removeAllViews();
        ViewUtils.hide(this);
    }

}
