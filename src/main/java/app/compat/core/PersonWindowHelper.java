/*
 * Adds a Person to a notification builder and sets how a window's layout treats the display
 * cutout.
 */
package app.compat.core;

import android.app.Notification;
import android.app.Person;
import android.view.WindowManager;

public final class PersonWindowHelper {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
