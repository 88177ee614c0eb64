/*
 * Copies the play state reported by the receiver onto the fragment's play/pause bar button.
 * Finished clears the button's selected state, Playing sets it, and any other status leaves it
 * unchanged.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.view.View;

import app.remote.CastManager;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

public final class CastPlayStateUpdater implements MediaControl.PlayStateListener {
    public final CastFragment fragment;

    public CastPlayStateUpdater(CastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        // The result object must be a PlayStateStatus, or this cast throws.
        MediaControl.PlayStateStatus status = (MediaControl.PlayStateStatus) object;
        // No change is made while CastManager's type is 1.
        if (CastManager.getInstance().type == 1) return;
        CastFragment castFragment = fragment;
        if (status == MediaControl.PlayStateStatus.Finished) {
            View mBarPlayOrPause = castFragment.mBarPlayOrPause;
            // The button field is null when the fragment's views are not bound, so it is checked
            // first.
            if (mBarPlayOrPause != null) {
                mBarPlayOrPause.setSelected(false);
            }
        } else if (status == MediaControl.PlayStateStatus.Playing) {
            View mBarPlayOrPause2 = castFragment.mBarPlayOrPause;
            if (mBarPlayOrPause2 != null) {
                mBarPlayOrPause2.setSelected(true);
            }
        }
    }

    @Override
    public void onError(ServiceCommandError error) {

    }
}
