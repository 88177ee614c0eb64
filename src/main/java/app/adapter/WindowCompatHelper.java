/*
 * Wraps three platform calls: forwarding a post-started event for an activity to lifecycle
 * callbacks, setting stable insets on a WindowInsets.Builder, and binding to a service with
 * connection callbacks delivered on a given Executor.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

import android.app.Application.ActivityLifecycleCallbacks;

public final class WindowCompatHelper {

    public static void notifyPostStarted(Activity activity, ActivityLifecycleCallbacks listener) {
        listener.onActivityPostStarted(activity);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        // This bindService overload takes flags before the executor and connection, and returns
        // whether the bind request was accepted.
        return context.bindService(intent, flags, executor, conn);
    }
}
