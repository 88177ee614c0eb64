package admodel;

/**
 * An event about a shown ad.
 */
public class AdEvent {
}
