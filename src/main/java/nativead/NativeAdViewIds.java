package nativead;

/**
 * The views a native ad is filled into.
 */
public interface NativeAdViewIds<T> {
}
