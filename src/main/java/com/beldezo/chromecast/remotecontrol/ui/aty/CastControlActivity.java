/*
 * Remote-control screen for the media currently being cast through the CastManager singleton.
 * onCreate binds the views with ButterKnife and gives the four cross buttons (volume up, volume
 * down, rewind, forward) their pressed artwork and click listeners. It then shows the current
 * item's title, duration and poster. Playback state comes from CastSession.mediaControl: most
 * devices get one-shot duration, play-state and position requests plus a play-state subscription,
 * while a Roku device is polled by a 200 ms Timer. Volume lives in the static Session.minRatio and
 * is pushed to CastSession.volumeControl on each change, and onDestroy stops the timer and
 * subscription that onCreate started.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import app.adapter.ClickListener;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.my.RadiusImageView;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimeZone;

import d6.CrossStyle;
import app.util.Session;
import m3.ModeClickListener;
import app.stats.ControlTracker;
import app.remote.CastManager;
import app.remote.CastSession;
import app.remote.ChromeCastExecutor;
import model.MediaItem;
import analytics.Analytics;
import loader.ImageLoadTask;
import app.callbacks.ButtonClickListener;
import app.callbacks.CastBarClickListener;

@SuppressLint("NonConstantResourceId")
public class CastControlActivity extends BaseActivity {

    /**
     * Copied from CastManager in onCreate. In click, 4 selects web tracking and 2 selects video
     * tracking; any other value logs nothing.
     */
    public int castType;
    @BindView(R.id.aiv_control_play_pause)
    AppCompatImageView mPlayPause;
    @BindView(R.id.riv_casting_poster)
    RadiusImageView mCastingPoster;
    @BindView(R.id.tv_casting_media_name)
    TextView mCastingName;
    @BindView(R.id.tv_video_cast_schedule)
    TextView mSchedule;
    @BindView(R.id.tv_video_cast_duration)
    TextView mDuration;
    @BindView(R.id.aiv_cast_control_rewind)
    AppCompatImageView mRewind;
    @BindView(R.id.aiv_cast_control_vol_down)
    AppCompatImageView mVolDown;
    @BindView(R.id.aiv_cast_control_forward)
    AppCompatImageView mForward;
    @BindView(R.id.aiv_cast_control_vol_up)
    AppCompatImageView mVolUp;
    @BindView(R.id.v_cast_control_cross_bg)
    View mCrossBg;
    @BindView(R.id.progress_video_casting)
    ProgressBar mProgressBar;

    /**
     * Roku polling timer; it is non-null only while polling and is cleared by cancelPollTimer.
     */
    public Timer pollTimer;
    /**
     * Set once getPosition has been issued from onCreate, so it is not requested a second time.
     */
    public boolean positionRequested = false;
    /**
     * Kept so onDestroy can unsubscribe it; null when no subscription was made.
     */
    private ServiceSubscription<MediaControl.PlayStateListener> playStateSubscription;
    public final DurationCallback durationListener = new DurationCallback(this);
    public final PositionCallback positionListener = new PositionCallback(this);
    /**
     * Keeps the play/pause button selected exactly while the receiver reports Playing; any other
     * state, such as Paused or Buffering, deselects it. It serves both the one-shot query and the
     * subscription, and errors are ignored.
     */
    public final MediaControl.PlayStateListener playStateListener = new MediaControl.PlayStateListener() {
        @Override
        public final void onSuccess(Object obj) {
            MediaControl.PlayStateStatus state = (MediaControl.PlayStateStatus) obj;
            if (state == MediaControl.PlayStateStatus.Playing) {
                CastControlActivity.this.mPlayPause.setSelected(true);
            } else {
                CastControlActivity.this.mPlayPause.setSelected(false);
            }
        }

        @Override
        public final void onError(ServiceCommandError error) {
        }
    };

    /**
     * Sets the poster from an already decoded bitmap; because the method is static, the target
     * activity is passed in explicitly.
     */
    public static void setPosterBitmap(CastControlActivity activity, Bitmap bitmap) {
        activity.mCastingPoster.setImageBitmap(bitmap);
    }

    @OnClick({R.id.aiv_cast_control_back, R.id.aiv_cast_control_power, R.id.aiv_cast_control_vol_down10, R.id.aiv_cast_control_vol_up10, R.id.aiv_control_play_pause})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.aiv_cast_control_back) {
            onBackPressed();
        } else if (id == R.id.aiv_cast_control_power) {
            if (this.castType == 4) {
                ControlTracker.trackWebAction("exit");
            } else if (this.castType == 2) {
                ControlTracker.trackVideoAction("exit");
            }
            CastManager.getInstance().disconnect();
            this.cancelPollTimer();
            org.greenrobot.eventbus.EventBus.getDefault().post(new event.CastPositionClearEvent());
            org.greenrobot.eventbus.EventBus.getDefault().post(new event.CastEvent());
            onBackPressed();
        } else if (id == R.id.aiv_cast_control_vol_down10) {
            if (this.castType == 4) {
                ControlTracker.trackWebAction("volume_down_10");
            } else if (this.castType == 2) {
                ControlTracker.trackVideoAction("volume_down_10");
            }
            // Button volume steps are 0.1, clamped to [0, 1]; for example 0.05 minus 0.1 becomes
            // 0.0. Nothing changes, not even the stored ratio, while no volume control is
            // available.
            if (CastSession.volumeControl != null) {
                Session.minRatio = Math.max(0.0f, Session.minRatio - 0.1f);
                CastSession.volumeControl.setVolume(Session.minRatio, null);
            }
        } else if (id == R.id.aiv_cast_control_vol_up10) {
            if (this.castType == 4) {
                ControlTracker.trackWebAction("volume_up_10");
            } else if (this.castType == 2) {
                ControlTracker.trackVideoAction("volume_up_10");
            }
            if (CastSession.volumeControl != null) {
                Session.minRatio = Math.min(1.0f, Session.minRatio + 0.1f);
                CastSession.volumeControl.setVolume(Session.minRatio, null);
            }
        } else if (id == R.id.aiv_control_play_pause) {
            if (this.castType == 4) {
                ControlTracker.trackWebAction("play/pause");
            } else if (this.castType == 2) {
                ControlTracker.trackVideoAction("play/pause");
            }
            // The receiver's real play state is queried first, so the toggle follows the device
            // rather than the button's look.
            MediaControl mediaControl = CastSession.mediaControl;
            if (mediaControl != null) {
                mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                    @Override
                    public final void onError(ServiceCommandError error) {
                        // When the query fails, the button's selected flag is taken as the state:
                        // selected means playing, so it pauses, otherwise it plays. The button
                        // flips in both cases, provided the capability checks pass for the
                        // command.
                        CastControlActivity activity = CastControlActivity.this;
                        if (activity.mPlayPause.isSelected()) {
                            if (CastSession.mediaControl != null && CastSession.device.hasCapability(MediaControl.Pause)) {
                                CastSession.mediaControl.pause(null);
                            }
                        } else if (CastSession.mediaControl != null && CastSession.device.hasCapability(MediaControl.Play)) {
                            CastSession.mediaControl.play(null);
                        }
                        View view = activity.mPlayPause;
                        if (view != null) {
                            view.setSelected(!view.isSelected());
                        }
                    }

                    @Override
                    public final void onSuccess(Object obj) {
                        CastControlActivity activity = CastControlActivity.this;
                        MediaControl.PlayStateStatus state = (MediaControl.PlayStateStatus) obj;
                        // Paused sends play and Playing sends pause. Finished hands CastManager's
                        // current item back to CastManager.play, and other states such as Idle or
                        // Buffering send nothing.
                        if (state == MediaControl.PlayStateStatus.Paused) {
                            CastSession.mediaControl.play(null);
                            activity.mPlayPause.setSelected(true);
                        } else if (state == MediaControl.PlayStateStatus.Playing) {
                            CastSession.mediaControl.pause(null);
                            activity.mPlayPause.setSelected(false);
                        }
                        if (state == MediaControl.PlayStateStatus.Finished) {
                            CastManager instance = CastManager.getInstance();
                            MediaItem mediaItem = instance.currentItem;
                            if (mediaItem != null) {
                                instance.play(activity, mediaItem, null);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Cancels and drops the timer, so repeated calls do nothing more and onCreate can start a
     * fresh one.
     */
    public final void cancelPollTimer() {
        if (this.pollTimer != null) {
            this.pollTimer.cancel();
            this.pollTimer = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cast_control);

        // Binding must come first, because every CrossStyle below is built from the bound view
        // fields.
        ButterKnife.bind(this);
        // Each cross button shares mCrossBg and the same normal drawable but has its own pressed
        // drawable. Its listener is attached only if the CrossStyle exposes a button.
        CrossStyle volUpStyle = CrossStyle.of(this.mVolUp);
        View volUpCrossBg = this.mCrossBg;
        if (volUpCrossBg != null) {
            volUpStyle.crossBg = volUpCrossBg;
        }
        volUpStyle.normalDrawable = R.drawable.ic_cast_cross;
        volUpStyle.pressedDrawable = R.drawable.ic_cast_cross_up_press;
        ButtonClickListener volUpClick = new ButtonClickListener(this, 0);
        View volUpButton = volUpStyle.button;
        if (volUpButton != null) {
            volUpButton.setOnClickListener(volUpClick);
        }

        CrossStyle volDownStyle = CrossStyle.of(this.mVolDown);
        View volDownCrossBg = this.mCrossBg;
        if (volDownCrossBg != null) {
            volDownStyle.crossBg = volDownCrossBg;
        }
        volDownStyle.normalDrawable = R.drawable.ic_cast_cross;
        volDownStyle.pressedDrawable = R.drawable.ic_cast_cross_down_press;
        ModeClickListener volDownClick = new ModeClickListener(this, 1);
        View button = volDownStyle.button;
        if (button != null) {
            button.setOnClickListener(volDownClick);
        }

        CrossStyle rewindStyle = CrossStyle.of(this.mRewind);
        View rewindCrossBg = this.mCrossBg;
        if (rewindCrossBg != null) {
            rewindStyle.crossBg = rewindCrossBg;
        }
        rewindStyle.normalDrawable = R.drawable.ic_cast_cross;
        rewindStyle.pressedDrawable = R.drawable.ic_cast_cross_left_press;
        ClickListener rewindClick = new ClickListener(this, 1);
        View button2 = rewindStyle.button;
        if (button2 != null) {
            button2.setOnClickListener(rewindClick);
        }
        CrossStyle forwardStyle = CrossStyle.of(this.mForward);
        View forwardCrossBg = this.mCrossBg;
        if (forwardCrossBg != null) {
            forwardStyle.crossBg = forwardCrossBg;
        }
        forwardStyle.normalDrawable = R.drawable.ic_cast_cross;
        forwardStyle.pressedDrawable = R.drawable.ic_cast_cross_right_press;
        CastBarClickListener forwardClick = new CastBarClickListener(this, 0);
        View button3 = forwardStyle.button;
        if (button3 != null) {
            button3.setOnClickListener(forwardClick);
        }
        // Beyond the buttons, nothing is filled in unless a device is connected and CastManager
        // has a current item.
        if (CastManager.getInstance().isConnected()) {
            MediaItem mediaItem = CastManager.getInstance().currentItem;
            if (mediaItem != null) {
                this.castType = CastManager.getInstance().type;
                if (this.castType == 2) {
                    Analytics.logEvent("cast_video_control_display");
                }
                this.mCastingName.setText(mediaItem.title);
                this.mSchedule.setText("00:00");
                // Formatting the millisecond duration as a UTC date gives elapsed minutes and
                // seconds; for example 125000 ms shows 02:05. The pattern has no hour field, so
                // only the minutes within the hour appear. DurationCallback later replaces this
                // text.
                SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
                durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                this.mDuration.setText(durationFormat.format(new Date(mediaItem.duration)));
                // Type 2 loads the thumbnail URL with Glide and type 4 runs an ImageLoadTask on
                // ChromeCastExecutor; other types leave the poster unset.
                if (CastManager.getInstance().type == 2) {
                    Glide.with(mCastingPoster).load(mediaItem.thumbUrl).into(this.mCastingPoster);
                } else if (CastManager.getInstance().type == 4) {
                    ChromeCastExecutor.runTask(new ImageLoadTask(6, this, mediaItem));
                }
                // The button starts in the playing state until a play-state result says otherwise.
                mPlayPause.setSelected(true);
                if (CastSession.mediaControl != null) {
                    ConnectableDevice connectableDevice = CastSession.device;
                    // A null device takes the non-Roku path; only a service id exactly equal to
                    // Roku switches to polling.
                    if (connectableDevice == null || !connectableDevice.getServiceId().equals("Roku")) {
                        CastSession.mediaControl.getDuration(this.durationListener);
                        CastSession.mediaControl.getPlayState(this.playStateListener);
                        this.playStateSubscription = CastSession.mediaControl.subscribePlayState(this.playStateListener);
                        if (!this.positionRequested) {
                            this.positionRequested = true;
                            CastSession.mediaControl.getPosition(this.positionListener);
                        }
                    } else {
                        // Roku: poll the playing state on a timer
                        cancelPollTimer();
                        // Non-daemon timer that starts at once and repeats every 200 ms; the
                        // cancelPollTimer call just before it keeps two timers from running
                        // together.
                        this.pollTimer = new Timer("Roku-Playing", false);
                        this.pollTimer.schedule(new MediaStatusTask(this), 0, 200);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stopping the timer and unsubscribing here means no further polling task or play-state
        // callback is started for this destroyed activity.
        cancelPollTimer();
        if (this.playStateSubscription != null) {
            this.playStateSubscription.unsubscribe();
            this.playStateSubscription = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each volume key press steps by 0.01 clamped to [0, 1], and the key is still passed on to
        // super.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            // Hardware keys change the same Session.minRatio as the 0.1 buttons, so both paths
            // move one shared level.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && CastSession.volumeControl != null) {
                Session.minRatio = Math.max(0.0f, Session.minRatio - 0.01f);
                CastSession.volumeControl.setVolume(Session.minRatio, null);
            }
        } else if (CastSession.volumeControl != null) {
            Session.minRatio = Math.min(1.0f, Session.minRatio + 0.01f);
            CastSession.volumeControl.setVolume(Session.minRatio, null);
        }
        return super.onKeyDown(keyCode, event);
    }
    
    public static final int DEFAULT_STATE = 0;
}
