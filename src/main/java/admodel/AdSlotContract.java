package admodel;

/**
 * A slot that an ad provider can load.
 */
public interface AdSlotContract {
}
