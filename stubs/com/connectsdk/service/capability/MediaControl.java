// Stand-in for ConnectSDK's com.connectsdk.service.capability.MediaControl (not served).
// The app implements the state/position/duration listeners in two forms: onSuccess(Object) and the
// typed onSuccess(PlayStateStatus / Long). Both are declared here, each handing on to the other, so
// an implementation that overrides either one receives what the TV reports.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ErrorListener;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

public interface MediaControl {
    String Play = "MediaControl.Play";
    String Pause = "MediaControl.Pause";
    String Stop = "MediaControl.Stop";
    String Rewind = "MediaControl.Rewind";
    String FastForward = "MediaControl.FastForward";
    String Seek = "MediaControl.Seek";
    String Duration = "MediaControl.Duration";
    String PlayState = "MediaControl.PlayState";
    String PlayState_Subscribe = "MediaControl.PlayState.Subscribe";
    String Position = "MediaControl.Position";

    enum PlayStateStatus {
        Unknown,
        Idle,
        Playing,
        Paused,
        Buffering,
        Finished
    }

    /**
     * Unlike ConnectSDK, where this listener extends ResponseListener<PlayStateStatus> and its
     * onSuccess must be implemented, both forms here are defaults that call each other, so a class
     * that overrides neither still compiles.
     */
    interface PlayStateListener extends ErrorListener {
        default void onSuccess(PlayStateStatus status) {
            onSuccess((Object) status);
        }

        default void onSuccess(Object object) {
            onSuccess((PlayStateStatus) object);
        }
    }

    interface PositionListener extends ErrorListener {
        default void onSuccess(Long position) {
            onSuccess((Object) position);
        }

        default void onSuccess(Object object) {
            onSuccess((Long) object);
        }
    }

    interface DurationListener extends ErrorListener {
        default void onSuccess(Long duration) {
            onSuccess((Object) duration);
        }

        default void onSuccess(Object object) {
            onSuccess((Long) object);
        }
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void getPlayState(PlayStateListener listener);

    ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener);
}
