/*
 * Packs a selector and two untyped arguments into a Runnable so the work can be posted to another
 * thread or queue. run() casts each argument to the type its case expects, so a kind paired with
 * the wrong arguments fails with a ClassCastException at run time. The cases cover showing an
 * interstitial after a cast button click, completing a future from a Callable, forwarding to SDK
 * helpers, and saving a remote value per ad unit.
 */
package cast.ui;

import app.adapter.UiTask;

import textutil.TextChecks;

import ads.AdConfigData;
import ads.bridge.AbstractEncoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import handlers.EventSource;

import loader.AdUnitLoader;

import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e9_2;
import com.inmobi.media.g6;
import com.unity3d.services.store.core.api.Store;

import sync.SyncClient;

import syncdata.SyncRequest;

import host.HostContext;

import java.util.concurrent.Callable;

import tasks.ResultFuture;

import ads.AdsContext;

import ads.InterstitialAdManager;

import prefs.PrefsNames;

import remote.RemoteValues;

import callbacks.ViewCallbackHelper;

import web.WebController;

import payload.EventData;

// Runs one of several deferred tasks, chosen by kind, on its two arguments.
public final class CastTaskRunnable implements Runnable {
    /**
     * Values 0 to 10 pick a case; any other value falls to the default branch, which treats the
     * arguments as a ViewCallbackHelper and an encoder.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CastTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                CastFragment fragment = (CastFragment) first;
                ConstraintLayout layout = (ConstraintLayout) second;
                // requireActivity throws when the fragment is detached, so both steps are skipped
                // unless it is still added.
                if (fragment.isAdded()) {
                    // UiTask with the layout and code 4 is queued on the UI thread before the
                    // interstitial for placement "Inter_CastBtnClick" is requested.
                    fragment.requireActivity().runOnUiThread(new UiTask(layout, 4));
                    InterstitialAdManager.getInstance().show(fragment.requireActivity(), "Inter_CastBtnClick");
                }
                return;
            case 1:
                Callable callable = (Callable) first;
                ResultFuture.Sink future = (ResultFuture.Sink) second;
                // The Callable runs on whichever thread runs this Runnable; its result or its
                // exception is handed to the future's owner, so the waiting side sees exactly one
                // of them.
                try {
                    Object result = callable.call();
                    ((ResultFuture.Setter) future).owner.set(result);
                } catch (Exception e) {
                    ((ResultFuture.Setter) future).owner.setException(e);
                }
                return;
            case 2:
                // Cases 2 to 9 only forward both arguments, in order, to a static helper.
                com.inmobi.ads.controllers.a_2.a((Context) first, (com.inmobi.ads.controllers.a_2) second);
                return;
            case 3:
                com.inmobi.ads.controllers.e.l((com.inmobi.ads.controllers.e) first, (com.inmobi.ads.banner.a_2) second);
                return;
            case 4:
                e9_2.D((e9_2) first, (AdMetaInfo) second);
                return;
            case 5:
                g6.c((g6) first, (String) second);
                return;
            case 6:
                Store.a((Integer) first, (String) second);
                return;
            case 7:
                EventSource.Relay.deliver((EventSource) first, (EventData) second);
                return;
            case 8:
                SyncClient.Worker.process((SyncClient) first, (SyncRequest) second);
                return;
            case 9:
                WebController.attachWebView((WebController) first, (WebView) second);
                return;
            case 10:
                AdUnitLoader adUnitLoader = (AdUnitLoader) first;
                HostContext context = (HostContext) second;
                AdsContext adsContext = adUnitLoader.adsContext;
                String adUnit = ((AdConfigData) adsContext.getConfig()).adUnitId;
                // Only an ad unit id that passes TextChecks.isValid is processed; otherwise
                // nothing is read or saved.
                if (TextChecks.isValid(adUnit)) {
                    long value = RemoteValues.getInstance().getLong(adUnit);
                    ((AdConfigData) adsContext.getConfig()).remoteValue = value;
                    String adUnit2 = ((AdConfigData) adsContext.getConfig()).adUnitId;
                    // Mode 0 is MODE_PRIVATE; commit writes synchronously and blocks this thread
                    // until the file is written, unlike apply.
                    SharedPreferences.Editor editor = context.getSharedPreferences(PrefsNames.fileName(context), 0).edit();
                    editor.putLong(adUnit2, value);
                    editor.commit();
                }
                return;
            default:
                ViewCallbackHelper helper = (ViewCallbackHelper) first;
                AbstractEncoder diskEncoder = (AbstractEncoder) second;
                // The callback is cleared first, and a null encoder means clearing is the only
                // effect.
                helper.callback = null;
                if (diskEncoder != null) {
                    diskEncoder.flushOutput();
                }
                return;
        }
    }
}
