/*
 * Binds seven clickable views of MoreActivity, found under a given root view, to listeners that
 * all call the activity's click method, and detaches them on unbind. The constructor keeps each
 * view in a field so unbind can later clear its listener. unbind may run only once: a second call
 * finds target null and throws.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldezo.chromecast.remotecontrol.R;

public class MoreActivity_ViewBinding implements Unbinder {
    public MoreActivity target;

    public View feedbackView;

    public View shareView;

    public View policyView;

    public View moreView;

    public View adAllView;

    public View adAcView;

    public View backView;

    /**
     * Each view is looked up by id under source, and findRequiredView throws if an id is absent,
     * so the layout must contain all seven. Every view gets its own listener instance, but all of
     * them forward to the same target.click, which must tell the views apart by the View it
     * receives.
     */
    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.llc_more_feedback, "method 'click'");
        this.feedbackView = view;
        view.setOnClickListener(new FeedbackClickListener(target));
        view = Utils.findRequiredView(source, R.id.llc_more_share, "method 'click'");
        this.shareView = view;
        view.setOnClickListener(new ShareClickListener(target));
        view = Utils.findRequiredView(source, R.id.llc_more_policy, "method 'click'");
        this.policyView = view;
        view.setOnClickListener(new PolicyClickListener(target));
        view = Utils.findRequiredView(source, R.id.llc_more_more, "method 'click'");
        this.moreView = view;
        view.setOnClickListener(new MoreClickListener(target));
        view = Utils.findRequiredView(source, R.id.llc_more_ad_all, "method 'click'");
        this.adAllView = view;
        view.setOnClickListener(new AdAllClickListener(target));
        view = Utils.findRequiredView(source, R.id.llc_more_ad_ac, "method 'click'");
        this.adAcView = view;
        view.setOnClickListener(new AdAcClickListener(target));
        view = Utils.findRequiredView(source, R.id.aiv_more_back, "method 'click'");
        this.backView = view;
        view.setOnClickListener(new BackClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Nulling target before touching the views makes any repeated unbind fail fast at the
        // check above.
        MoreActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Removing each listener stops the views from holding listeners that reference the
        // activity after unbinding.
        this.feedbackView.setOnClickListener(null);
        this.feedbackView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.policyView.setOnClickListener(null);
        this.policyView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.adAllView.setOnClickListener(null);
        this.adAllView = null;
        this.adAcView.setOnClickListener(null);
        this.adAcView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
