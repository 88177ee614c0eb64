package app.signals;

import java.util.HashMap;

/**
 * Bundle for holding signal data from collectors
 */
public final class SignalBundle {

    public final HashMap signals = new HashMap<>();

    public String error = null;
}
