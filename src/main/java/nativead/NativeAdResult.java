package nativead;

/**
 * A loaded native ad.
 */
public class NativeAdResult {
}
