/*
 * Requests permissions with the fixed code 12345, which the activity's result callback receives;
 * noOp does nothing.
 */
package app.adapter;

import android.app.Activity;

public final class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 12345);
    }

    public static void noOp() {}
}
