/*
 * Serves as the failure callback for a consent-information update and as an ad-debugger activity
 * callback. The three fields are read as different types by each entry point.
 */
package app.adapter;

import android.app.Activity;

import ads.AdManager;
import app.consent.ConsentHandler;

import com.applovin.impl.lb;
import com.applovin.impl.r;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * owner, activity and listener have no fixed types: a(Activity) reads them as debugger objects,
 * while onConsentInfoUpdateFailure reads them as AdManager, Activity and ConsentHandler.
 */
public final class ConsentFailureCallback implements r.b_2, ConsentInformation.OnConsentInfoUpdateFailureListener {
        public final Object owner;
        public final Object activity;
        public final Object listener;

        public ConsentFailureCallback(Object owner, Object activity, Object listener) {
            this.owner = owner;
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public final void a(Activity activity) {
            com.applovin.impl.b0_2.b((com.applovin.impl.z) owner, (lb) this.activity, (com.applovin.impl.sdk.j_2) listener, (MaxDebuggerWaterfallSegmentsActivity) activity);
        }

        /**
         * A failed consent update does not stop the flow: the manager goes on with its current
         * state and the same activity and handler.
         */
        @Override
        public final void onConsentInfoUpdateFailure(FormError error) {
            AdManager manager = (AdManager)this.owner;
            Activity activity = (Activity)this.activity;
            ConsentHandler handler = (ConsentHandler)this.listener;
            AdManager instance = AdManager.instance;
            manager.proceed(manager.state, activity, handler);
        }
    }
