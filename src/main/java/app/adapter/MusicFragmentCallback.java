/*
 * Fills three roles with one pair of fields: an ad SDK result callback, an ad-event listener for
 * the music screen, and a guarded section that loads events for an upload target. After an ad is
 * dismissed, it opens a search dialog for the held media item, and RemoteConfigFetchCallback
 * carries the fragment and the item forward.
 */
package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.r0;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;

import app.adconfig.AdSettings;
import app.adevents.AdEventListener;
import app.media.MediaItem;
import app.scheduling.EventUploader;
import app.sync.Guard;
import app.transport.TransportTarget;
import app.ui.AdFailure;

/**
 * fragment and result are reused as ad SDK objects, as a MusicFragment and MediaItem, or as an
 * EventUploader and TransportTarget, depending on which method runs.
 */
public final class MusicFragmentCallback implements hc_2.a_2, AdEventListener, Guard.Section {
    public final Object fragment;
    public final Object result;

    /**
     * Every ad event except dismissal is ignored.
     */
    @Override
    public final void onAdFailed(AdFailure failure) {
    }

    @Override
    public final void onAdSettings(AdSettings adSettings) {

    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdShowed() {

    }

    @Override
    public final void onAdClosed() {

    }

    public MusicFragmentCallback(Object o, Object o2) {
        this.fragment = o;
        this.result = o2;
    }

    @Override
    public final void a(Object o) {
        r0.f0((com.applovin.impl.s0.a_2) this.fragment, (Exception) this.result, (com.applovin.impl.s0) o);
    }

    @Override
    public final void onAdDismissed(boolean completed) {
        MusicFragment musicFragment = (MusicFragment)this.fragment;
        MediaItem mediaItem = (MediaItem)this.result;
        // The check skips the dialog when the fragment is no longer attached, since showing UI
        // from a detached fragment would fail.
        if (musicFragment.isAdded()) {
            musicFragment.showSearchDialog(new RemoteConfigFetchCallback(musicFragment, mediaItem));
        }
    }

    @Override
    public final Object execute() {
        // Runs inside the guard and returns the events the uploader's store has for this transport
        // target.
        return ((EventUploader)this.fragment).eventStore.loadEvents((TransportTarget)this.result);
    }
}
