package event;

/** Posted when casting stops: the lists clear their "casting" highlight. */
public class CastPositionClearEvent {
}
