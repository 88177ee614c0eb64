package app.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.aty.BaseActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.CastControlActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.connectsdk.service.capability.MediaControl;

import app.bar.BarClickListener;
import app.bus.EventBus;
import app.event.CastStoppedEvent;
import app.remote.CastManager;
import app.remote.CastSession;
import app.remote.ChromeCastExecutor;
import app.stats.ControlTracker;
import app.task.TaskRunnable;

/**
 * Click handler for cast bar buttons. Mode 0 skips forward on the cast control screen. Any other
 * mode stops web casting and refreshes the bar on the web screen.
 */
public final class CastBarClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity activity;

    public CastBarClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                int castType = ((CastControlActivity) baseActivity).castType;
                if (castType == 4) {
                    ControlTracker.trackWebAction("fast_forward");
                } else if (castType == 2) {
                    ControlTracker.trackVideoAction("fast_forward");
                }
                // Needs both a launched media session and a media control; otherwise the click
                // only records the tracking event.
                if (CastSession.mediaLaunch != null) {
                    MediaControl mediaControl = CastSession.mediaControl;
                    if (mediaControl != null) {
                        mediaControl.getPosition(new FastForwardPositionListener());
                        return;
                    }
                    return;
                }
                return;
            default:
                final WebActivity webActivity = (WebActivity) baseActivity;
                // Only media type 4 is stopped here; for other types the click does nothing.
                if (CastManager.getInstance().mediaType == 4) {
                    CastManager.getInstance().stop();
                    // Listeners are told about the stop before the bar is reset to its idle title
                    // and poster.
                    EventBus.getDefault().post(new CastStoppedEvent());
                    webActivity.getBinding().tvCastTitle.setText(webActivity.getString(R.string.video));
                    webActivity.getBinding().ivCastPoster.setImageResource(R.drawable.ic_music_cast_bar_poster);
                    webActivity.showCastControls(false);
                    webActivity.getBinding().btnCast.setSelected(false);
                    // After the stop, the bar is rebuilt if a session still reports casting;
                    // otherwise it is hidden.
                    if (CastSession.isConnected() && CastSession.mediaLaunch != null && CastManager.getInstance().isCasting()) {
                        webActivity.getBinding().btnCast.setSelected(true);
                        if (!(CastSession.mediaLaunch.launchSession == null || CastManager.getInstance().currentMedia == null)) {
                            // Any exception while rebuilding is printed and swallowed, which can
                            // leave the bar partly updated.
                            try {
                                int mediaType = CastManager.getInstance().mediaType;
                                if (mediaType == 2 || mediaType == 4) {
                                    webActivity.getBinding().ivCastMask.setImageResource(R.drawable.ic_bar_video_casting_mask);
                                    webActivity.getBinding().ivCastMask.setVisibility(0);
                                    webActivity.showCastControls(true);
                                    webActivity.getBinding().viewCastIdle.setVisibility(8);
                                    webActivity.getBinding().btnCastAction.setImageResource(R.drawable.ic_video_cast_bar_fwd);
                                    if (CastSession.mediaLaunch != null) {
                                        MediaControl mediaControl2 = CastSession.mediaControl;
                                        if (mediaControl2 != null) {
                                            mediaControl2.getPlayState(new CurrentPlayStateListener(webActivity));
                                            CastSession.mediaControl.subscribePlayState(new PlayStateSubscription(webActivity));
                                        }
                                    }
                                }
                                String title = CastManager.getInstance().currentMedia.title;
                                webActivity.getBinding().tvCastTitle.setText(title);
                                // Type 3 keeps its current poster. Type 4 posters load through the
                                // cast executor, and others load through Glide preferring RGB_565,
                                // which uses 2 bytes per pixel instead of 4.
                                if (mediaType != 3) {
                                    String imageUrl = CastManager.getInstance().currentMedia.imageUrl;
                                    if (!TextUtils.isEmpty(imageUrl)) {
                                        if (mediaType == 4) {
                                            ChromeCastExecutor.runTask(new TaskRunnable(6, imageUrl, webActivity));
                                        } else {
                                            Glide.with(webActivity.getApplicationContext()).load(imageUrl).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565)).into(webActivity.getBinding().ivCastPoster);
                                        }
                                    }
                                }
                                // The click listener is attached only when the bar was not already
                                // shown.
                                if (!webActivity.getBinding().layoutCastBar.isShown()) {
                                    webActivity.getBinding().layoutCastBar.setOnClickListener(new BarClickListener(webActivity, 1));
                                    webActivity.getBinding().layoutCastBar.setVisibility(0);
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                e.printStackTrace();
                            }
                        }
                    } else {
                        webActivity.getBinding().btnCast.setSelected(false);
                        webActivity.getBinding().layoutCastBar.setVisibility(8);
                        webActivity.showCastControls(false);
                    }
                }
                return;
        }
    }
}
