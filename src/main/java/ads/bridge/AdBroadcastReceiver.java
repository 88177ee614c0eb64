/*
 * Broadcast receiver that routes ad events to listener. For each known code,
 * AdEventHelper.formatActionName builds an action name from that code and actionPrefix and
 * compares it with the intent's action. The first match calls the listener method for that code,
 * and unmatched actions are ignored. actionPrefix, ad and listener are public fields and must be
 * set before broadcasts arrive.
 */
package ads.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.compat.core.AdEventHelper;

public final class AdBroadcastReceiver extends BroadcastReceiver {

    public String actionPrefix;
    public AbstractAdView ad;
    public AdEventListener listener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (AdEventHelper.formatActionName(1, actionPrefix).equals(action)) {
            listener.onActionOne();
        } else if (AdEventHelper.formatActionName(4, actionPrefix).equals(action)) {
            com.facebook.ads.b_2 value = com.facebook.ads.b_2.c;
            // Code 4 is the only branch that passes the stored ad to the listener.
            listener.onActionFour(ad);
        } else if (AdEventHelper.formatActionName(5, actionPrefix).equals(action)) {
            listener.onActionFive();
        } else if (AdEventHelper.formatActionName(6, actionPrefix).equals(action)) {
            listener.onActionSix();
        } else if (AdEventHelper.formatActionName(7, actionPrefix).equals(action)) {
            listener.onActionSeven();
        } else if (AdEventHelper.formatActionName(9, actionPrefix).equals(action)) {
            listener.onActionNine();
        } else if (AdEventHelper.formatActionName(8, actionPrefix).equals(action)) {
            listener.onActionEight();
        } else if (AdEventHelper.formatActionName(10, actionPrefix).equals(action)) {
            listener.onActionTen();
        }
    }
}
