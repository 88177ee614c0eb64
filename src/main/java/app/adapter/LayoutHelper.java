/*
 * Static wrappers for building a StaticLayout from text and for getting the NotificationManager
 * from a cast remote-display service.
 */
package app.adapter;

import android.app.NotificationManager;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

public final class LayoutHelper {
    public static StaticLayout.Builder createStaticLayoutBuilder(CharSequence source, int width, TextPaint textPaint) {
        // In the platform signature, the int argument fills the end-index slot, so characters 0 up
        // to it are laid out, and the layout width is Integer.MAX_VALUE, so lines are not wrapped
        // to fit a width.
        return StaticLayout.Builder.obtain(source, 0, width, textPaint, Integer.MAX_VALUE);
    }

    public static Object getNotificationManager(CastRemoteDisplayLocalService service) {
        // The class-based getSystemService lookup returns a NotificationManager, typed here as
        // Object.
        return service.getSystemService(NotificationManager.class);
    }
}
