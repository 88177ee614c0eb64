/*
 * Holds one static, process-wide flag that starts false.
 */
package mirror;

/**
 * Whether the mirror tab has sent the user to the system cast settings: MirrorFragment sets it
 * before starting them and clears it on its next onResume.
 */
public final class ScreenMirrorState {
    public static boolean isActive;
}
