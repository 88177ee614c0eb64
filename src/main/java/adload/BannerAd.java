package adload;

/**
 * A loaded banner.
 */
public interface BannerAd {
}
