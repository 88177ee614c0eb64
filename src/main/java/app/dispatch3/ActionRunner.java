/*
 * Dispatches one deferred call chosen by an integer index. run() casts the stored target to the
 * type that index expects and invokes that type's action on it. Most indices call a single static
 * method with the target as its only argument, and a few do inline work on UI objects. The creator
 * must pair index and target correctly, since a mismatched target fails the cast at run time.
 */
package app.dispatch3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import task.dispatch.MultiTaskRunnable;

import worker.WorkerTask;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.da_2;
import com.applovin.impl.kb;
import com.applovin.impl.mg_2;
import com.applovin.impl.q9_2;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.u9_2;
import com.applovin.impl.v9_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.inmobi.media.hd_2;
import com.inmobi.media.j1;
import com.inmobi.media.m1;
import com.inmobi.media.w7_2;

import java.util.Map;

import loader.LoaderTask;

import ads.InterstitialAdManager;

import reporter.ReporterTask;

import scheduler.ScheduledTask;

import tracker.TrackerTask;

/*
 * Runs one of several deferred actions on the target; the action index
 * selects which one.
 */
public final class ActionRunner
        implements Runnable
{
    /**
     * Fixed at construction. An index with no case, such as 14 or any negative value, reaches the
     * default branch and is treated as a ScheduledTask.
     */
    public final int      action;
    public final Object   target;

    public ActionRunner( Object target, int action )
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
      // Every case returns right after its call, so exactly one action runs per run(). A target of
      // the wrong type throws ClassCastException before anything is invoked.
      switch( action )
      {
          case 0: AppLovinFullscreenActivity.a( (AppLovinFullscreenActivity) target ); return;
          case 1: da_2.a( (da_2) target ); return;
          case 2: kb.f( (kb) target ); return;
          case 3: mg_2.c( (mg_2) target ); return;
          case 4: q9_2.G( (q9_2) target ); return;
          case 5: j_2.r( (j_2) target ); return;
          case 6: k_2.a( (k_2) target ); return;
          case 7: u9_2.H( (u9_2) target ); return;
          case 8: v9_2.H( (v9_2) target ); return;
          case 9: MaxNativeAdView.c( (MaxNativeAdView) target ); return;
          case 10: {
              MainActivity activity = (MainActivity) target;
              // The MultiTaskRunnable goes through runOnUiThread, which runs it at once when
              // already on the UI thread and otherwise posts it. Its order relative to the
              // interstitial therefore depends on the calling thread.
              activity.runOnUiThread( new MultiTaskRunnable( activity, 3 ) );
              InterstitialAdManager.getInstance().show( activity, "Inter_MainTabClick" );
              return;
          }
          case 11: ( (SearchTvDialog) target ).startSearch(); return;
          case 12: {
              View view = (ConstraintLayout) target;
              view.setVisibility( View.GONE );
              return;
          }
          case 13: com.inmobi.ads.controllers.a_2.d( (com.inmobi.ads.controllers.a_2) target ); return;
          case 15: hd_2.a( (Map) target ); return;
          case 16: j1.a( (j1) target ); return;
          case 17: m1.c( (m1) target ); return;
          case 18: w7_2.a( (w7_2) target ); return;
          case 19: WorkerTask.runTask( (WorkerTask) target ); return;
          case 20: LoaderTask.runTask( (LoaderTask) target ); return;
          case 21: TrackerTask.runTask( (TrackerTask) target ); return;
          case 22: ReporterTask.runTask( (ReporterTask) target ); return;
          default: {
              ( (ScheduledTask) target ).runTask();
              return;
          }
      }
    }
}
