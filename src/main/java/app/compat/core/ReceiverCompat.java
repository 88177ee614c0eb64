/*
 * Registers a broadcast receiver as exported, so matching broadcasts from other apps reach it, the
 * same as NotificationChannelCompat.registerExportedReceiver.
 */
package app.compat.core;

import android.content.Context;
import android.content.IntentFilter;

import android.content.BroadcastReceiver;

public final class ReceiverCompat {

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
