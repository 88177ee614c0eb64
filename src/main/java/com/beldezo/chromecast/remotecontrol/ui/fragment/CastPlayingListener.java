/*
 * Marks the fragment's play/pause bar button as selected when the reported state is Playing. It
 * never clears the selection and ignores errors.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.view.View;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

public final class CastPlayingListener implements MediaControl.PlayStateListener {
    public final CastFragment fragment;

    public CastPlayingListener(CastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        MediaControl.PlayStateStatus status = (MediaControl.PlayStateStatus) object;
        // Every status other than Playing returns without touching the view, Finished included.
        if (status != MediaControl.PlayStateStatus.Playing) return;
        View mBarPlayOrPause = fragment.mBarPlayOrPause;
        if (mBarPlayOrPause != null) {
            mBarPlayOrPause.setSelected(true);
        }
    }

    @Override
    public void onError(ServiceCommandError error) {

    }
}
