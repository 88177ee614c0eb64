package app.ads2;

/**
 * Why an ad did not load or show.
 */
public class AdErrorInfo {
}
