package com.beldezo.chromecast.remotecontrol.ui.fragment;

import app.util.KeyboardMonitor;

public final class CastFocusListener implements KeyboardMonitor.KeyboardListener {
    public final CastFragment fragment;

    public CastFocusListener(CastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardShown() {

    }

    /**
     * Clears search focus whenever the keyboard hides. Does nothing before binding, after
     * unbinding, or while detached.
     */
    @Override
    public void onKeyboardHidden() {
        CastFragment castFragment = fragment;
        if (castFragment.mWebSearch == null) return;
        if (!castFragment.isAdded()) return;
        castFragment.mWebSearch.clearFocus();
    }
}
