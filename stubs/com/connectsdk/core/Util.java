// Stand-in for ConnectSDK's com.connectsdk.core.Util (not served): hands listener results to the
// main thread, as the SDK does.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.capability.listeners.ErrorListener;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

public final class Util {
    private static Handler handler;

    private Util() {
    }

    public static void runOnUI(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    public static <T> void postSuccess(final ResponseListener<T> listener, final T object) {
        if (listener == null) return;
        runOnUI(() -> listener.onSuccess(object));
    }

    public static void postError(final ErrorListener listener, final ServiceCommandError error) {
        if (listener == null) return;
        runOnUI(() -> listener.onError(error));
    }
}
