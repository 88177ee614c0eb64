package nativead;

/**
 * One element of a native ad (headline, body, icon ...).
 */
public interface NativeAdElement {
}
