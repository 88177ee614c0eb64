/*
 * Watches activity lifecycle events to tie the billing proxy to the screens that need it. When a
 * resumed activity is a BillingActivity, the shared BillingPayManagerProxy is asked to connect.
 * When any activity is destroyed, its entry is removed from the registry that the proxy holds
 * lazily. The other callbacks only check their arguments for null.
 */
package app.billing.log;

import activity.BillingActivity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.vip.ContextRegistry;

import kotlin.jvm.internal.Intrinsics;

import billing.pay.BillingPayManagerProxy;

import strings.StringDecoder;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
      BillingPayManagerProxy billingPay = BillingPayManagerProxy.Holder.INSTANCE;
      StringDecoder.decode(new byte[]{}, new byte[]{});
      // Reading the lazy value creates the registry on first use, so a destroy can be the step
      // that builds it.
      ContextRegistry registry = (ContextRegistry) billingPay.cacheLazy.getValue();
      StringDecoder.decode(new byte[]{}, new byte[]{});
      // Removing the destroyed activity as a map key stops the registry from holding it and its
      // callbacks after it is gone.
      registry.callbacksByContext.remove(activity);
   }

   @Override
   public void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Only billing screens trigger a connect, and every resume of one calls connect again.
      if (activity instanceof BillingActivity) {
         BillingPayManagerProxy.Holder.INSTANCE.connect();
      }
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(outState, StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
   }
}
