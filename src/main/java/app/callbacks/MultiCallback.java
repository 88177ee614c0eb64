/*
 * One class serves as several unrelated callbacks, and each method casts target to the type its
 * role needs. The roles are a permission result that loads photos, a payment result that is
 * forwarded or deferred until SdkInitializer is ready, and a provider hook that publishes a native
 * component. The rest are activity results for the reward dialog or a PermissionX retry, and two
 * Tasks continuations. The casts are only checked when a method is called, so an instance must be
 * registered only for the role that matches its target and, for onActivityResult, its mode.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.beldezo.chromecast.remotecontrol.BaseApplication;
import com.beldezo.chromecast.remotecontrol.ui.aty.BaseActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.InvisibleFragment;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.billing.PaymentResult;
import app.consent.ConsentHandler;
import app.crash.DeferredProxy;
import app.crash.NativeComponent;
import app.init.SdkInitializer;
import app.inject.Deferred;
import app.inject.Provider;
import app.lifecycle.DeferredTask;

public final class MultiCallback implements ActivityResultCallback, RequestCallback, Deferred.Handler, Continuation, SuccessContinuation, ConsentHandler {

    /**
     * Only onActivityResult reads mode: 0 for MainActivity's subscription result, any other value
     * for the PermissionX fragment.
     */
    public final int mode;
    public final Object target;

    public MultiCallback(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onResult(boolean granted, List<String> grantedList, List<String> deniedList) {
        PhotoFragment photoFragment = (PhotoFragment) this.target;
        // isAdded keeps photos from loading into a fragment that was detached while the permission
        // request was open; a denial does nothing.
        if (photoFragment.isAdded() && granted) {
            photoFragment.loadPhotos();
        }
    }

    @Override
    public final void onPaymentResult(PaymentResult result) {
        ConsentHandler consentHandler = (ConsentHandler) this.target;
        // Before SdkInitializer is ready, the result is queued as DeferredTask(9, handler, result)
        // instead of being dropped. Once it is ready, the result goes straight to the target, and
        // a null target discards it.
        if (SdkInitializer.getInstance().isReady()) {
            if (consentHandler != null) {
                consentHandler.onPaymentResult(result);
                return;
            }
            return;
        }
        SdkInitializer.getInstance().enqueue(new DeferredTask(9, (Object) consentHandler, (Object) result));
    }

    @Override
    public final void onAvailable(Provider provider) {
        NativeComponent component = (NativeComponent) provider.get();
        DeferredProxy proxy = (DeferredProxy) this.target;
        // Publishes the component through the proxy's available holder once the provider becomes
        // available.
        proxy.available.set(component);
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0: {
                BaseActivity activity = (MainActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                // 9999 is returned when the user chose to watch an ad instead of subscribing
                if (result.getResultCode() == 9999 && !BaseApplication.isPremium()) {
                    activity.showRewardDialog("watched_ads_for_mirror");
                }
                return;
            }
            default:
                InvisibleFragment invisibleFragment = (InvisibleFragment) this.target;
                // Retries only when checkForGC passes. It passes a copy of the forwarded
                // permissions so the builder's list is not shared. PermissionX keeps
                // checkForGC, task and pb private, so they are reached by reflection.
                try {
                    Method checkForGC = InvisibleFragment.class.getDeclaredMethod("checkForGC");
                    Field taskField = InvisibleFragment.class.getDeclaredField("task");
                    Field pbField = InvisibleFragment.class.getDeclaredField("pb");
                    checkForGC.setAccessible(true);
                    taskField.setAccessible(true);
                    pbField.setAccessible(true);
                    if ((Boolean) checkForGC.invoke(invisibleFragment)) {
                        ChainTask chainTask = (ChainTask) taskField.get(invisibleFragment);
                        PermissionBuilder builder = (PermissionBuilder) pbField.get(invisibleFragment);
                        chainTask.requestAgain(new ArrayList(builder.forwardPermissions));
                    }
                } catch (ReflectiveOperationException e) {
                    // A missing private member or a failed invoke surfaces as
                    // IllegalStateException instead of silently skipping the retry.
                    throw new IllegalStateException(e);
                }
                return;
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        // getResult(IOException.class) rethrows an IOException from a failed task as it is; other
        // failures come out as RuntimeExecutionException.
        Bundle bundle = ((Task<Bundle>) task).getResult(IOException.class);
        if (bundle != null) {
            // Keys are checked in order, registration_id and then unregistered, so a bundle
            // holding both returns the registration id.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // RST becomes INSTANCE_ID_RESET, and any other error text becomes the exception
            // message. A bundle with none of the three keys ends as SERVICE_NOT_AVAILABLE, the
            // same as a null bundle.
            if ("RST".equals(string3)) {
                throw new IOException("INSTANCE_ID_RESET");
            } else if (string3 != null) {
                throw new IOException(string3);
            } else {
                bundle.toString();
                new Throwable();
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } else {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public final Task then(Object obj) {
        // Ignores the incoming value and returns an already completed task holding the
        // FetchResponse given as target.
        return Tasks.forResult((ConfigFetchHandler.FetchResponse) this.target);
    }
}
