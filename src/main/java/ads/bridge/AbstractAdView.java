/*
 * Abstract ad base holding an ad view and a version; every subclass reports placement type 6.
 */
package ads.bridge;

public abstract class AbstractAdView implements AdPlacement {

    public com.facebook.ads.x adView;
    public int version;

    public abstract int getVersion();

    public abstract boolean isVisible();

    @Override
    public final int getPlacementType() {
        return 6;
    }
}
