/*
 * Turns the GO action from the search box's keyboard into a web page launch. It hides the
 * keyboard, uses the text as a URL or wraps it in a search query URL, and opens WebActivity with
 * that value under the "uri" key. It may then show an interstitial ad when the click counter
 * allows one.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;

import adcount.AdClickCounter;

import analytics.Analytics;

import ads.InterstitialAdManager;

import runnables.PostRunnable;

public final class CastSearchActionListener implements TextView.OnEditorActionListener {
    public final CastFragment fragment;

    public CastSearchActionListener(CastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        int DEFAULT_STATE = CastFragment.DEFAULT_STATE;
        CastFragment castFragment = fragment;
        // Only GO does any work, but true is returned for every action id, so all editor actions
        // are consumed.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (!castFragment.isAdded()) return true;
            Analytics.logEventWithParam("cast_btn_click", "search");
            castFragment.mWebSearch.clearFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            if (castFragment.mWebSearch.getText() == null) return true;
            String key = castFragment.mWebSearch.getText().toString();
            if (null == key) return true;
            if (!key.toLowerCase().contains("http://")
                    && !key.toLowerCase().contains("https://")) {
                key = "https://www.google.com/search?q=" + Uri.encode(key);
            }
            Bundle bundle = new Bundle();
            bundle.putString("uri", key);
            castFragment.startActivityWithBundle(WebActivity.class, bundle);
            // The runnable is posted to the search view's queue, so it runs after the current
            // input event has been handled.
            castFragment.mWebSearch.post(new PostRunnable(castFragment, 1));
            // isAdded is checked again because requireActivity throws when the fragment is
            // detached.
            if (castFragment.isAdded() && AdClickCounter.shouldShowAd()) {
                Activity activity = castFragment.requireActivity();
                InterstitialAdManager instance = InterstitialAdManager.getInstance();
                instance.show(activity, "Inter_CastBtnClick");
            }
        }

        return true;
    }
}
