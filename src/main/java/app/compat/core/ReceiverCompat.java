package app.compat.core;

import android.content.Context;
import android.content.IntentFilter;

import billing.ReceiverHolder;

public final class ReceiverCompat {

    public static void registerReceiver(Context context, ReceiverHolder receiver, IntentFilter filter) {
        // Exported, so other apps' broadcasts can also reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
