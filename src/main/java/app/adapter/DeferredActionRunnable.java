/*
 * Packs one deferred action into a Runnable, using a tag to pick the action and three Object
 * fields cast to match it. Most tags forward the fields to one static method. Tag 5 refreshes a
 * layout on the UI thread and shows an interstitial before a media item is handled. Any tag above
 * 7 runs a blocking video lookup: it turns a web URL into a video id, fetches player JSON over
 * HTTP, parses stream entries and hands a non-empty list to the callback on the main thread. Every
 * failure in that lookup ends quietly, without a callback.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.applovin.impl.f9_2;
import com.applovin.impl.h4_2;
import com.applovin.impl.kb;
import com.applovin.impl.mg_2;
import com.applovin.impl.q5;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.pd_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import app.video.ThreadUtils;
import app.video.VideoUrls;
import app.sniff.Sniffer;
import app.callback.ResultCallback;
import ads.InterstitialAdManager;
import model.MediaItem;
import kotlin.jvm.internal.Intrinsics;
import dispatch.TaskRunnable;
import app.cast.callback.FragmentDataHandler;
import app.compat.core.DispatchRunnable;

import java.util.List;

import org.json.JSONObject;

public final class DeferredActionRunnable implements Runnable {
    public final int tag;
    public final Object controller;
    public final Object track;
    public final Object page;

    /**
     * Fixes the tag at 2 and stores the activity in track and the parameters in page. Case 2 reads
     * them back in the order parameters, then activity.
     */
    public DeferredActionRunnable(com.applovin.impl.mediation.g_2 mediationAdapter, MaxAdapterResponseParameters parameters, Activity activity) {
        this.tag = 2;
        this.controller = mediationAdapter;
        this.page = parameters;
        this.track = activity;
    }

    public DeferredActionRunnable(Object controller, Object track, Object page, int tag) {
        this.tag = tag;
        this.controller = controller;
        this.track = track;
        this.page = page;
    }

    @Override
    public void run() {
        int i;
        switch(this.tag) {
            // Tags 0 to 4, 6 and 7 each forward the three fields, cast to the target's parameter
            // types, to one static method. A field of the wrong type throws ClassCastException
            // here.
            case 0:
                h4_2.d((h4_2)this.controller, (Activity)this.track, (h4_2.c_2)this.page);
                return;
            case 1:
                kb.b((kb)this.controller, (com.applovin.impl.sdk.ad.b_2)this.track, (Runnable)this.page);
                return;
            case 2:
                com.applovin.impl.mediation.g_2.c((com.applovin.impl.mediation.g_2)this.controller, (MaxAdapterResponseParameters)this.page, (Activity)this.track);
                return;
            case 3:
                mg_2.a((mg_2)this.controller, (View)this.track, (List)this.page);
                return;
            case 4:
                com.applovin.impl.q1.a_2.f((com.applovin.impl.q1.a_2)this.controller, (f9_2)this.track, (q5)this.page);
                return;
            case 5:
                // Runs only while the fragment is still added, since requireActivity() would throw
                // otherwise. The layout task (DispatchRunnable tag 5) goes to the UI thread before
                // the interstitial is requested.
                Fragment fragment = (MusicFragment)this.controller;
                ConstraintLayout layout = (ConstraintLayout)this.track;
                MediaItem mediaItem = (MediaItem) this.page;
                i = 5;
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(layout, i));
                    // requireActivity() is called a second time rather than reused, but both calls
                    // sit inside the isAdded check, so neither throws.
                    InterstitialAdManager.getInstance().show(fragment.requireActivity(), "Inter_CastMediaClick", new FragmentDataHandler(fragment, mediaItem));
                    return;
                }

                return;
            case 6:
                com.inmobi.ads.controllers.e.v((com.inmobi.ads.controllers.a_2)this.controller, (com.inmobi.ads.controllers.e)this.track, (InMobiAdRequestStatus)this.page);
                return;
            case 7:
                pd_2.b((InMobiUnifiedIdInterface)this.controller, (JSONObject)this.track, (Error)this.page);
                return;
            // Tags above 7 land here: controller is the page URL, track the Sniffer and page an
            // optional result callback. call.execute() below blocks the calling thread until the
            // response arrives, and on the Android main thread it fails with
            // NetworkOnMainThreadException, which the catch would swallow.
            default:
                String url = (String)this.controller;
                Sniffer sniffer = (Sniffer) this.track;
                ResultCallback callback = (ResultCallback) this.page;
                // These checks throw for a null url or sniffer before the try block, so that
                // failure is not caught below.
                Intrinsics.checkNotNullParameter(url, "$webUrl");
                Intrinsics.checkNotNullParameter(sniffer, "this$0");
                try {
                    // Supported URLs are normalised to embed form first; other URLs pass through
                    // unchanged before the id is extracted.
                    String normalizedUrl = VideoUrls.isSupportedUrl(url) ? VideoUrls.normalizeEmbedUrl(url) : url;
                    String videoId = VideoUrls.extractYoutubeId(normalizedUrl);
                    // Without a video id there is nothing to request, so the task ends with no
                    // callback.
                    if (videoId == null || videoId.length() == 0) {
                        break;
                    }

                    okhttp3.Call call = sniffer.getClient().newCall(VideoUrls.buildPlayerRequest(videoId));
                    okhttp3.Response httpResponse = call.execute();
                    // A status outside 200 to 299 ends the task without calling the callback.
                    if (!httpResponse.isSuccessful()) {
                        httpResponse.message();
                        break;
                    }

                    okhttp3.ResponseBody responseBody = httpResponse.body();
                    String json = null;
                    // body() may be null. A null or empty body ends the task, and string() reads
                    // the whole body into memory.
                    if (responseBody != null) {
                        json = responseBody.string();
                    }

                    if (json == null || json.length() == 0) {
                        break;
                    }

                    // Parsing receives the original URL, not the normalised one.
                    java.util.ArrayList streams = VideoUrls.parseStreams(url, json);
                    // Only a non-empty list is delivered; a null or empty list gives no callback
                    // at all.
                    if (streams != null && !(streams.isEmpty())) {
                        // Off the main thread, the callback and list are posted to it inside a
                        // TaskRunnable with code 12. On the main thread, the callback is called
                        // directly, and only if it is present.
                        if (!ThreadUtils.isMainThread()) {
                            ThreadUtils.postToMain(new TaskRunnable(12, callback, streams));
                        } else if (callback != null) {
                            callback.onResult(streams);
                        }
                    }
                    break;
                } catch (Exception exception) {
                    exception.getMessage();
                    break;
                }
        }
    }

}
