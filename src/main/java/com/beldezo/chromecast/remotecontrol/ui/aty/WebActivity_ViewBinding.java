/*
 * Connects a WebActivity to its inflated layout. The constructor looks up each view by id inside
 * the source view and stores thirteen of them in the activity's fields. It also attaches debounced
 * click listeners to nine views: three call the activity's cast method and six call its click
 * method. unbind reverses this by clearing those fields and listeners, and it may run only once
 * per binding.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.my.ClearEditText;
import com.beldezo.chromecast.remotecontrol.ui.my.MarqueeTextView;
import com.beldezo.chromecast.remotecontrol.ui.my.RoundImageView;

public class WebActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public WebActivity target;
    /**
     * These view references are kept only so unbind can detach the listeners. Power, button1,
     * refresh and back are held here and never assigned to activity fields.
     */
    public View viewPlayPause;
    public View viewLast;
    public View viewNext;
    public View viewCast;
    public View viewHome;
    public View viewPower;
    public View viewButton1;
    public View viewRefresh;
    public View viewBack;


    /**
     * Must run on the UI thread. Each required lookup throws if its id is not in source, and the
     * quoted description names the field or method in that error, so the layout must contain every
     * id used below.
     */
    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        // The typed lookups also cast to the given class, so an id bound to a view of an
        // incompatible type fails here rather than at first use.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.cet_web_search, "field 'mSearchView'", ClearEditText.class);
        target.mGroupSearch = Utils.findRequiredViewAsType(source, R.id.group_web_search, "field 'mGroupSearch'", Group.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_web_title, "field 'mTitle'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'mFrameLayout'", FrameLayout.class);
        target.mClCastControlLay = Utils.findRequiredViewAsType(source, R.id.cl_web_cast_control_bar, "field 'mClCastControlLay'", ConstraintLayout.class);
        target.mClBarMediaThumb = Utils.findRequiredViewAsType(source, R.id.cl_bar_media_thumb, "field 'mClBarMediaThumb'", ConstraintLayout.class);
        target.mCastThumb = Utils.findRequiredViewAsType(source, R.id.riv_bar_media_thumb, "field 'mCastThumb'", RoundImageView.class);
        target.mTvCastName = Utils.findRequiredViewAsType(source, R.id.mtv_bar_media_name, "field 'mTvCastName'", MarqueeTextView.class);

        // The untyped view is found first so the same instance both gets the listener and is cast
        // into the activity field. The description mentions both uses, so a missing id is reported
        // against each.
        viewPlayPause = Utils.findRequiredView(source, R.id.aiv_bar_play_pause, "field 'mPlayOrPause' and method 'cast'");
        target.mPlayOrPause = Utils.castView(viewPlayPause, R.id.aiv_bar_play_pause, "field 'mPlayOrPause'", AppCompatImageView.class);
        // The debouncing listener drops a tap that arrives before an earlier debounced tap has
        // finished dispatching, so a quick double tap calls cast once.
        viewPlayPause.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the final target parameter, so it keeps a reference to the
                // activity until unbind removes it.
                target.cast(p0);
            }
        });

        viewLast = Utils.findRequiredView(source, R.id.iv_web_guide_last, "field 'mLast' and method 'click'");
        target.mLast = Utils.castView(viewLast, R.id.iv_web_guide_last, "field 'mLast'", ImageView.class);
        viewLast.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        viewNext = Utils.findRequiredView(source, R.id.iv_web_guide_next, "field 'mNext' and method 'click'");
        target.mNext = Utils.castView(viewNext, R.id.iv_web_guide_next, "field 'mNext'", ImageView.class);
        viewNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        viewCast = Utils.findRequiredView(source, R.id.iv_web_guide_cast, "field 'mTvCast' and method 'click'");
        target.mTvCast = Utils.castView(viewCast, R.id.iv_web_guide_cast, "field 'mTvCast'", ImageView.class);
        viewCast.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        viewHome = Utils.findRequiredView(source, R.id.iv_web_guide_home, "field 'mHome' and method 'click'");
        target.mHome = Utils.castView(viewHome, R.id.iv_web_guide_home, "field 'mHome'", ImageView.class);
        viewHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // Power, button1 and play/pause all call cast. Only the passed view distinguishes which
        // one was pressed.
        viewPower = Utils.findRequiredView(source, R.id.aiv_bar_btn_power, "method 'cast'");
        viewPower.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cast(p0);
            }
        });

        viewButton1 = Utils.findRequiredView(source, R.id.aiv_bar_btn1, "method 'cast'");
        viewButton1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cast(p0);
            }
        });

        // Refresh and back have no activity field, so only their listeners link them to the
        // activity's click method.
        viewRefresh = Utils.findRequiredView(source, R.id.aiv_web_refresh, "method 'click'");
        viewRefresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        viewBack = Utils.findRequiredView(source, R.id.aiv_web_back, "method 'click'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding stops referencing the activity even
        // though the local copy is still used below.
        this.target = null;

        // Nulls every field the constructor assigned, so the activity no longer holds views from
        // the released layout.
        target.mSearchView = null;
        target.mGroupSearch = null;
        target.mTitle = null;
        target.mFrameLayout = null;
        target.mClCastControlLay = null;
        target.mClBarMediaThumb = null;
        target.mCastThumb = null;
        target.mTvCastName = null;
        target.mPlayOrPause = null;
        target.mLast = null;
        target.mNext = null;
        target.mTvCast = null;
        target.mHome = null;

        // Removing each listener drops the anonymous handlers that captured the activity. Nulling
        // the reference afterwards leaves this binding holding no views.
        viewPlayPause.setOnClickListener(null);
        viewPlayPause = null;
        viewLast.setOnClickListener(null);
        viewLast = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewCast.setOnClickListener(null);
        viewCast = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewPower.setOnClickListener(null);
        viewPower = null;
        viewButton1.setOnClickListener(null);
        viewButton1 = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
