/*
 * Contract for ad placements: a nullable id, an integer type code and a destroy hook.
 */
package ads.bridge;

import androidx.annotation.Nullable;

public interface AdPlacement {

    @Nullable
    String getAdId();

    int getPlacementType();

    void onDestroy();
}
