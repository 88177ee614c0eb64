/*
 * Static factory returning a fresh AdSelectionConfig builder; each call creates a separate builder
 * instance.
 */
package app.compat.ads;

import android.adservices.adselection.AdSelectionConfig;

public final class AdSelectionCompat {

    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }
}
