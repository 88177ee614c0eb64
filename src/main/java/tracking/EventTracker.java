package tracking;

/**
 * The ad configuration's event tracker.
 */
public final class EventTracker {
}
