/*
 * Contract for collecting signals for an ad format into a SignalBundle, with a SignalGroup passed
 * along for reporting. The placement variant additionally receives an impression id.
 */
package app.signals;

import android.content.Context;

import dispatch.SignalGroup;

import format.AdFormat;

/**
 * Collector interface for signals of an ad format
 */
public interface SignalCollector {
    void collectSignals(Context context, AdFormat adFormat, SignalGroup callback, SignalBundle bundle);

    void collectPlacementSignals(Context context, String impressionId, AdFormat adFormat, SignalGroup callback, SignalBundle bundle);
}
