package event;

/** Posted when something new is cast (or the cast ends): cast bars and list highlights refresh. */
public class CastEvent {
}
