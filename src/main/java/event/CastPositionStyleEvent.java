package event;

/** Asks the photo list to redraw its casting marks. */
public class CastPositionStyleEvent {
}
