/*
 * Lookup table sized to the number of entries in KindMapper.values(7). It is filled at class load
 * so that index 0 maps to 1, 2 to 2, 3 to 3, 4 to 4, 1 to 5 and 5 to 6; any other slot stays 0.
 */
package ads.bridge;

import app.mapping.KindMapper;

public final class PlacementTypeMap {
    public static final int[] ordinals = new int[KindMapper.values(7).length];

    static {
        // Each write has its own try block. The array still needs at least six slots, since an
        // out-of-bounds index is not a NoSuchFieldError.
        try {
            ordinals[0] = 1;
        } catch(NoSuchFieldError ignored) {
            ;
        }
        try {
            ordinals[2] = 2;
        } catch(NoSuchFieldError ignored) {
            ;
        }
        try {
            ordinals[3] = 3;
        } catch(NoSuchFieldError ignored) {
            ;
        }
        try {
            ordinals[4] = 4;
        } catch(NoSuchFieldError ignored) {
            ;
        }
        try {
            ordinals[1] = 5;
        } catch(NoSuchFieldError ignored) {
            ;
        }
        try {
            ordinals[5] = 6;
        } catch(NoSuchFieldError ignored) {
            ;
        }

    }
}
