/*
 * Reacts to taps on the cast control bar. Mode 0, on a CastControlActivity, skips forward in the
 * current media; any other mode, on a WebActivity, stops a type-4 cast and then rebuilds the bar
 * from CastManager's current item. Both branches read the shared CastSession state (launchObject,
 * mediaControl, connection) and the CastManager singleton. Mode 0 hands the skip to
 * FastForwardPositionListener, while the other branch posts a CastEvent on the EventBus and
 * attaches play-state listeners to the WebActivity.
 */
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

import org.greenrobot.eventbus.EventBus;

import event.CastEvent;
import app.remote.CastManager;
import app.remote.CastSession;
import app.remote.ChromeCastExecutor;
import app.stats.ControlTracker;
import loader.ImageLoadTask;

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
                // Only cast types 4 and 2 are tracked; the skip itself is tried for any type.
                int castType = ((CastControlActivity) baseActivity).castType;
                if (castType == 4) {
                    ControlTracker.trackWebAction("fast_forward");
                } else if (castType == 2) {
                    ControlTracker.trackVideoAction("fast_forward");
                }
                if (CastSession.launchObject != null) {
                    MediaControl mediaControl = CastSession.mediaControl;
                    if (mediaControl != null) {
                        // Asks for the current position first. FastForwardPositionListener then
                        // seeks 10 s ahead, or falls back to the device's own fast-forward when
                        // the position cannot be read.
                        mediaControl.getPosition(new FastForwardPositionListener());
                        return;
                    }
                    return;
                }
                return;
            default:
                final WebActivity webActivity = (WebActivity) baseActivity;
                // Nothing happens unless the active cast type is 4.
                if (CastManager.getInstance().type == 4) {
                    CastManager.getInstance().stop();
                    EventBus.getDefault().post(new CastEvent());
                    // Resets the bar to its idle look first, so when the checks below fail the bar
                    // keeps this reset state, and in the else branch it is also hidden.
                    webActivity.getBinding().mtvBarMediaName.setText(webActivity.getString(R.string.video));
                    webActivity.getBinding().rivBarMediaThumb.setImageResource(R.drawable.ic_music_cast_bar_poster);
                    webActivity.showCastControls(false);
                    webActivity.getBinding().ivWebGuideCast.setSelected(false);
                    // Restores the casting look only when a session is connected, launched, and
                    // CastManager still reports casting after the stop above.
                    if (CastSession.isConnected() && CastSession.launchObject != null && CastManager.getInstance().isCasting()) {
                        webActivity.getBinding().ivWebGuideCast.setSelected(true);
                        // Without a launch session or a current item, the bar keeps the reset look
                        // from above, with the guide icon selected.
                        if (!(CastSession.launchObject.launchSession == null || CastManager.getInstance().currentItem == null)) {
                            try {
                                int mediaType = CastManager.getInstance().type;
                                // Types 2 and 4 get the video mask, controls and forward icon;
                                // other types go straight to the title.
                                if (mediaType == 2 || mediaType == 4) {
                                    webActivity.getBinding().rivBarMediaMask.setImageResource(R.drawable.ic_bar_video_casting_mask);
                                    webActivity.getBinding().rivBarMediaMask.setVisibility(View.VISIBLE);
                                    webActivity.showCastControls(true);
                                    webActivity.getBinding().vBarMediaIdle.setVisibility(View.GONE);
                                    webActivity.getBinding().aivBarBtn1.setImageResource(R.drawable.ic_video_cast_bar_fwd);
                                    if (CastSession.launchObject != null) {
                                        MediaControl mediaControl2 = CastSession.mediaControl;
                                        if (mediaControl2 != null) {
                                            mediaControl2.getPlayState(new PlayingStateListener(webActivity));
                                            // Releases the old play-state subscription before
                                            // storing the new one, so only one
                                            // PlaybackFinishListener stays attached to the
                                            // activity.
                                            if (webActivity.playStateSubscription != null) webActivity.playStateSubscription.unsubscribe();
                                            webActivity.playStateSubscription = CastSession.mediaControl.subscribePlayState(new PlaybackFinishListener(webActivity));
                                        }
                                    }
                                }
                                String title = CastManager.getInstance().currentItem.title;
                                webActivity.getBinding().mtvBarMediaName.setText(title);
                                // Type 3 never loads a thumbnail; for other types an empty or null
                                // URL keeps the default poster.
                                if (mediaType != 3) {
                                    String imageUrl = CastManager.getInstance().currentItem.thumbUrl;
                                    if (!TextUtils.isEmpty(imageUrl)) {
                                        if (mediaType == 4) {
                                            ChromeCastExecutor.runTask(new ImageLoadTask(4, webActivity, imageUrl));
                                        } else {
                                            // RGB_565 uses 2 bytes per pixel instead of the 4 of
                                            // ARGB_8888, which halves the bitmap memory for the
                                            // thumbnail.
                                            Glide.with(webActivity.getApplicationContext()).load(imageUrl).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565)).into(webActivity.getBinding().rivBarMediaThumb);
                                        }
                                    }
                                }
                                // Attaches the navigation click only when the bar was not showing,
                                // so an already visible bar keeps its listener.
                                if (!webActivity.getBinding().clWebCastControlBar.isShown()) {
                                    webActivity.getBinding().clWebCastControlBar.setOnClickListener(new NavClickListener(webActivity, 0));
                                    webActivity.getBinding().clWebCastControlBar.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // Any exception during the rebuild is printed and swallowed, so
                                // the bar may be left partly updated.
                                e.getMessage();
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Not connected, not launched or not casting: the bar is hidden entirely.
                        webActivity.getBinding().ivWebGuideCast.setSelected(false);
                        webActivity.getBinding().clWebCastControlBar.setVisibility(View.GONE);
                        webActivity.showCastControls(false);
                    }
                }
                return;
        }
    }
}
