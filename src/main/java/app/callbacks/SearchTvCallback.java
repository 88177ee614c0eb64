/*
 * Serves as a dialog-dismiss callback, an ad-event listener and a music-selection listener. target
 * is a WebActivity for the dialog result and a MusicFragment for playback requests. Every ad
 * callback and the other selection hooks are left empty. A positive dialog result may show a
 * rating prompt and then always casts media, while a playback request plays media in the music
 * fragment.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.beldezo.chromecast.remotecontrol.ui.adapter.MusicAdapter;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;

import ads.AdSettings;
import ads.listener.AdEventListener;
import app.device.DeviceInfo;
import dialogs.ProgressDialog;
import model.MediaItem;
import prefs.PrefsUtil;

public final class SearchTvCallback implements SearchTvDialog.DismissCallback, AdEventListener, MusicAdapter.MusicSelectionListener {

  public final Object target;
  public final MediaItem media;

  public SearchTvCallback(final Object target, final MediaItem item) {
    this.target = target;
    this.media = item;
  }

  @Override
  public final void onAdShowed() {
  }

  @Override
  public void onPlaybackRequested(boolean audioOnly) {
    MusicFragment fragment = (MusicFragment) target;

    // audioOnly is ignored, and the same media item is played either way.
    fragment.playMusic(media);
  }

  @Override
  public final void onSelectionMade(final AdSettings value) {
  }

  @Override
  public final void onAdClosed() {
  }

  @Override
  public final void onAdClicked() {
  }

  @Override
  public final void onAdImpression() {
  }

  @Override
  public void onDeviceChosen(DeviceInfo device) {
  }

  @Override
  public final void onResult(final boolean isSelected) {
    WebActivity activity = (WebActivity) target;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    MediaItem item = media;

    Intrinsics.checkNotNullParameter(item, "$media");
    // A negative result does nothing: there is no prompt and no cast.
    if (isSelected) {
      boolean data = PrefsUtil.getBoolean(activity, "is_already_rated");
      int rating = PrefsUtil.getInt(activity, 1, "rating_number");
      // Offer the rating prompt at most once before the user has rated
      if (!data && rating < 2) {
        // The counter starts at 1 when unset. On the first selection 1 is below 2, so the prompt
        // shows and 2 is stored. On every later selection 2 fails the check.
        PrefsUtil.putInt(activity, PrefsUtil.getInt(activity, 1, "rating_number") + 1, "rating_number");
        ProgressDialog.show(activity, new RateAppAction(activity));
      }
      // The cast starts whether or not the prompt was shown.
      activity.startCast(item);
    }
  }
}
