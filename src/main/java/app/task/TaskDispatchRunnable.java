/*
 * Bundles a code with a target and an argument; when run, it casts them for that code and makes
 * one deferred call. Most codes forward the pair to static SDK helpers or fragment methods. Code 5
 * rebuilds the shared photo list for a selected tab. Codes 8 and 9 run work and publish its
 * outcome to a completer or a TaskCompletionSource. Code 14 and the default deliver a result to a
 * callback, if one is set. ActionRunnable submits code 8 instances to a TaskExecutor.
 */
package app.task;

import app.adapter.UiTask;

import android.app.Activity;
import android.app.job.JobParameters;
import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.s;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.controllers.c_2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

import app.work.ResultSupplier;

import java.util.ArrayList;
import java.util.List;

import app.concurrent.CompletableTask;

import app.net.ApiResponse;

import org.json.JSONObject;

import app.remote.CastManager;

import model.MediaFolder;

import kotlin.collections.CollectionsKt;

import app.callback.ResultCallback;

import app.model.MediaResult;

import app.consent.ConsentHandler;

public final class TaskDispatchRunnable implements Runnable {
    public final Object target;
    public final int codes;
    public final Object argument;

    public TaskDispatchRunnable(int codes, Object target, Object argument) {
        this.codes = codes;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int code = codes;
        // The pairs a0/a1 and x0/x1 read the same two fields in opposite order: a0 is the argument
        // and a1 is the target. Only code 9 reads the a pair.
        final Object a0 = argument, a1 = target;
        final Object x0 = target, x1 = argument;
        switch (code) {
            case 0:
                MediationServiceImpl.d.a((MediationServiceImpl.d) x0, (MaxAd) x1);
                break;
            case 1:
                com.applovin.impl.mediation.g_2.w((com.applovin.impl.mediation.g_2) x0, (Activity) x1);
                break;
            case 2:
                s.d((s) x0, (List) x1);
                break;
            case 3:
                // Here the Uri comes from the argument slot, the reverse of DispatchRunnable kind
                // 4.
                ImageViewUtils.e((Uri) x1, (ImageView) x0);
                break;
            case 4:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) x0, (AppLovinAd) x1);
                break;
            case 5:
                final PhotoFragment.TabSelectedListener bOnTabSelectedListener = (PhotoFragment.TabSelectedListener) x0;
                final TabLayout.Tab bTab = (TabLayout.Tab) x1;
                // The shared photo list is cleared first, so it ends up empty when the tab
                // position matches no folder. Position 0 collects the items of every folder. A
                // position n from 1 to the folder count shows folder n-1; for example, tab 2 reads
                // folders.get(1).
                CastManager.getInstance().photos.clear();
                if (bTab.getPosition() == 0) {
                    for (MediaFolder mFolder : (ArrayList<MediaFolder>) CastManager.getInstance().folders) {
                        CastManager.getInstance().photos.addAll(mFolder.items);
                    }
                } else if (bTab.getPosition() > 0 && bTab.getPosition() <= CastManager.getInstance().folders.size()) {
                    CastManager.getInstance().photos.addAll(((MediaFolder) CastManager.getInstance().folders.get(bTab.getPosition() - 1)).items);
                }
                // The UI refresh is posted only while the fragment is attached, because
                // requireActivity() throws once it is detached; the list itself is updated either
                // way.
                if (bOnTabSelectedListener.this$0.isAdded()) {
                    bOnTabSelectedListener.this$0.requireActivity().runOnUiThread(new UiTask(bOnTabSelectedListener, 6));
                }
                break;
            case 6:
                VideoFragment.updateVideoList((VideoFragment) x0, (List) x1);
                break;
            // Passing false tells JobScheduler that the job does not need to be rescheduled.
            case 7: // JobInfoSchedulerService.jobFinished(JobParameters)
                ((JobInfoSchedulerService) x0).jobFinished((JobParameters) x1, false);
                break;
            case 8:
                final Runnable bRunnable = (Runnable) x0;
                final CompletableTask.Completer bCompleter = (CompletableTask.Completer) x1;
                // Success completes the completer's task with null, and any Exception completes it
                // exceptionally. The exception is swallowed, so the executing thread sees a normal
                // return.
                try {
                    bRunnable.run();
                    ((CompletableTask.CompleterImpl) bCompleter).this$0.set(null);
                } catch (Exception e1) {
                    ((CompletableTask.CompleterImpl) bCompleter).this$0.setException(e1);
                }

                break;
            case 9:
                final ResultSupplier task = (ResultSupplier) a1;
                final TaskCompletionSource<Object> source = (TaskCompletionSource) a0;
                try {
                    // If get() throws, the exception becomes the source's failure instead of
                    // escaping run().
                    source.setResult(task.get());
                } catch (Exception e) {
                    source.setException(e);
                }
                break;
            case 10:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) x0, (JSONObject) x1);
                break;
            case 11:
                c_2.z((c_2) x0, (AdMetaInfo) x1);
                break;
            case 12:
                com.inmobi.ads.controllers.e.q((com.inmobi.ads.controllers.e) x0, (InMobiAdRequestStatus) x1);
                break;
            case 13:
                BiddingBaseManager.b((BiddingBaseManager) x0, (String) x1);
                break;
            case 14:
                final ResultCallback bCallback = (ResultCallback) x0;
                final MediaResult webModel = (MediaResult) x1;
                // A null callback makes this a no-op; otherwise the callback receives a
                // one-element list holding the result.
                if (bCallback != null) {
                    bCallback.onResult(CollectionsKt.listOf(webModel));
                }
                break;
            default:
                final ConsentHandler mHandler = (ConsentHandler) x0;
                final ApiResponse response = (ApiResponse) x1;
                // Any code not listed above lands here and passes the response to the handler, if
                // one is set.
                if (mHandler != null) mHandler.onResponse(response);

                break;
        }
    }
}
