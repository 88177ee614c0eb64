package adsetup;

/**
 * The built ad configuration (ads.AdConfigData is the one kind).
 */
public interface AdConfigContract {
}
