package events;

/**
 * A window change of a shown ad's container.
 */
public class WindowEvent {
}
