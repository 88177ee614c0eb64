/*
 * Returns a new decorated custom view notification style with no builder attached yet.
 */
package app.compat.core;

import android.app.Notification;

public final class DecoratedStyleFactory {

    public static Notification.DecoratedCustomViewStyle newDecoratedCustomViewStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
