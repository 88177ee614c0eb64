/*
 * ROM facts are read once in the static initialiser, and each status-bar style reports through its
 * boolean whether it took effect. A style returns false rather than throwing when its vendor
 * class, field or method is missing, so the styles can be tried in turn and the first that returns
 * true kept in mode.
 */
package vh;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Status-bar helper for BaseActivity: the ROM facts read once (brand tags, OS display name, MIUI
 * version) and three ways to get dark status-bar icons: MIUI's extra window flag (style one),
 * Flyme's window flag (style two) and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on API 23+ (style three).
 * mode remembers the style that worked (0 = not yet found).
 */
public final class AdLoadCallback {
    public static final String[] boardList = new String[0];
    /**
     * Holds the lower-cased brand and manufacturer, at most two entries, since the set keeps one
     * copy when both names match.
     */
    public static final Set<String> romTags = new HashSet<>();
    public static final String osName;
    public static final String romVersion;
    public static int mode;

    static {
        // Each Build field is null-checked first, because toLowerCase on null would throw inside
        // the static initialiser.
        if (Build.BRAND != null) romTags.add(Build.BRAND.toLowerCase(Locale.ROOT));
        if (Build.MANUFACTURER != null) romTags.add(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
        // systemProperty gives an empty string for a missing property or any failure, so these
        // lower-cased values are empty rather than absent.
        osName = systemProperty("ro.build.display.id").toLowerCase(Locale.ROOT);
        romVersion = systemProperty("ro.miui.ui.version.name").toLowerCase(Locale.ROOT);
    }

    private static String systemProperty(String key) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // failure, including its absence, yields an empty string.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // The second argument is the default that get returns when the key is unset.
            Object value = properties.getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static boolean applyStyleOne(Window window) {
        if (window == null) return false;
        try {
            // Class.forName throws where this vendor class does not exist, and the catch turns
            // that into false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, darkFlag, darkFlag);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean applyStyleTwo(Window window) {
        if (window == null) return false;
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The flags are looked up on the platform LayoutParams class; getDeclaredField throws
            // where they are absent, giving false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // ORs the dark-icon bit into the existing flags so the other bits survive; the dark
            // flag is static, hence getInt(null).
            meizuFlags.setInt(lp, meizuFlags.getInt(lp) | darkFlag.getInt(null));
            // Changing lp alone has no effect until the modified attributes are set back on the
            // window.
            window.setAttributes(lp);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean applyStyleThree(Window window) {
        // The light-status-bar flag exists only from API 23 (M); below that, or with no window,
        // the method returns false.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        View decor = window.getDecorView();
        // ORing keeps the visibility flags already set on the decor view.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
