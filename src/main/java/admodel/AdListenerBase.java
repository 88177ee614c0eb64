package admodel;

/**
 * A listener an ad provider reports a load to.
 */
public interface AdListenerBase {
}
