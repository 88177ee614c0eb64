/*
 * Plain holder filled by the configuration code, whose excluded list is final, so callers add to
 * it rather than replace it.
 */
package adnavigation;

import java.util.ArrayList;

import androidx.arch.core.util.Function;

/**
 * The app-open ad shown on navigation back into the app: its unit, the remote switch key, and the
 * activities it never shows over.
 */
public final class NavigationConfig {
    public String unitId;
    public String switchKey;
    public Function bundleFunction;
    public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();
}
