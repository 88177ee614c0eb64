/*
 * Provides static handlers for three Custom Tabs engagement events: tab visibility, vertical
 * scrolling and scroll progress. Each takes the callback, the event value and an extras bundle,
 * and each body is empty, so every call returns without reading its arguments.
 */
package app.browser;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.EngagementSignalsCallback;

// No-op default handlers for the EngagementSignalsCallback events.
public final class EngagementSignals {

	//region CCT Engagement Signals API

	public static void notifyTabVisibility( EngagementSignalsCallback callback
		, boolean visible
		, @NonNull Bundle args
	) {
	}

	public static void notifyVerticalScroll( EngagementSignalsCallback callback
		, boolean vert
		, @NonNull Bundle args
	) {
	}

	/**
	 * The 1 to 100 range is a lint annotation only, so out-of-range values reach this method
	 * unchecked.
	 */
	public static void sendScrollProgress( EngagementSignalsCallback callback
		, @IntRange( from = 1, to = 100 ) int scrollProgress
		, @NonNull Bundle arguments
	) {
	}

	//endregion
}
