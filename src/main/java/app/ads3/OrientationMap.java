/*
 * Builds a table, sized from KindMapper.values(3), that turns an orientation ordinal into a switch
 * case; slots left at 0 match no case.
 */
package app.ads3;

import app.mapping.KindMapper;

// Maps orientation kind ordinals to the cases handled in RewardedVideoView.onCreate.
public final class OrientationMap {
    public static final int[] orientationIndex = new int[KindMapper.values(3).length];

    static {
        try {
            orientationIndex[1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            orientationIndex[2] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            // Ordinal 0 gets case 3, so it maps to the last case of the switch, not the first.
            orientationIndex[0] = 3;
        } catch (NoSuchFieldError e) {
        }

    }
}
