package admodel;

/**
 * Settings an ad provider works with.
 */
public interface AdSettings {
}
