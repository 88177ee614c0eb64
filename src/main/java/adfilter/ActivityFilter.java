/*
 * Mutable holder whose caller sets unitId and adds classes to the list it owns.
 */
package adfilter;

import java.util.ArrayList;

/**
 * An ad unit with the activities where it is not shown.
 */
public final class ActivityFilter {
    public String unitId;
    public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();
}
