package display;

/**
 * Marks an activity that watches the display state (MainActivity compares the external display
 * state before and after leaving it).
 */
public interface DisplayCallback {
}
