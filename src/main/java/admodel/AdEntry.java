package admodel;

/**
 * An entry the banner provider keeps per container key.
 */
public class AdEntry {
}
