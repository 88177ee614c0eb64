/*
 * Packs one deferred call holding two values; the tag picks one of thirteen cases in run() and
 * casts controller and track to that target's types. Most cases hand both values to a static
 * method. Case 5 delivers a message to the subscriber stored as a map entry's key. Case 11 reports
 * search results to a request at most once. The default passes a stored result to an optional
 * encoder.
 */
package app.adapter;

import android.content.Context;
import android.webkit.WebView;

import com.applovin.impl.mg_2;
import com.applovin.impl.n5;
import com.applovin.impl.qr;
import com.applovin.impl.wq;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.b7_2;
import com.inmobi.media.ib;
import com.beldezo.chromecast.remotecontrol.ui.aty.MediaStatusTask;
import roku.network.RokuMediaPlayStatus;
import ads.bridge.AbstractEncoder;
import pubsub.Message;
import pubsub.Subscriber;
import search.SearchProvider;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import callbacks.ViewCallbackHelper;

import core.Controller;
import core.Update;

public final class MultiTaskRunnable implements Runnable {
    public final int tag;
    public final Object controller;
    public final Object track;

    /**
     * The tag comes first here, unlike the sibling runnables in this package, which take it last.
     */
    public MultiTaskRunnable(int tag, Object controller, Object track) {
        this.tag = tag;
        this.controller = controller;
        this.track = track;
    }

    @Override
    public void run() {
        switch (this.tag) {
            case 0:
                mg_2.e((mg_2) this.controller, (String) this.track);
                return;
            case 1:
                com.applovin.impl.q1.a_2.c((com.applovin.impl.q1.a_2) this.controller, (n5) this.track);
                return;
            case 2:
                qr.c((qr) this.controller, (WebView) this.track);
                return;
            case 3:
                wq.a_2.b((wq.a_2) this.controller, (String) this.track);
                return;
            case 4:
                MediaStatusTask.updateProgress((MediaStatusTask) this.controller, (RokuMediaPlayStatus) this.track);
                return;
            case 5:
                ((Subscriber) ((Map.Entry) this.controller).getKey()).onMessage((Message) this.track);
                return;
            case 6:
                com.inmobi.ads.controllers.a_2.b((com.inmobi.ads.controllers.a_2) this.controller, (ib) this.track);
                return;
            case 7:
                com.inmobi.ads.controllers.b_2.b((com.inmobi.ads.controllers.b_2) this.controller, (AdMetaInfo) this.track);
                return;
            case 8:
                com.inmobi.ads.controllers.e.m((com.inmobi.ads.controllers.e) this.controller, (AdMetaInfo) this.track);
                return;
            case 9:
                b7_2.a((b7_2) this.controller, (Context) this.track);
                return;
            case 10:
                Controller.Handler.apply((Controller) this.controller, (Update) this.track);
                return;
            case 11:
                // track must be a List. An empty list reports onEmpty, and any other list goes to
                // onResults whole.
                SearchProvider.Request request = (SearchProvider.Request)this.controller;
                if (request.callback != null) {
                    if (((List)this.track).isEmpty()) {
                        request.callback.onEmpty();
                    } else {
                        request.callback.onResults((List)this.track);
                    }

                    // Clearing the callback makes delivery one-shot: a later task for the same
                    // request finds it null and does nothing.
                    request.callback = null;
                }

                return;
            default:
                // Tags above 11 arrive here. With an encoder, the helper's result is encoded;
                // without one, only a null check on the helper runs, and it throws if the helper
                // is null.
                ViewCallbackHelper presentedImpl = (ViewCallbackHelper)this.controller;
                AbstractEncoder encoderBase = (AbstractEncoder)this.track;
                if (encoderBase != null) {
                    encoderBase.encodeResult(presentedImpl.result);
                } else {
                    Objects.requireNonNull(presentedImpl);
                }

                return;
        }
    }

}
