/*
 * Provides static forms of the six lifecycle callbacks, each taking an observer and its owner.
 * Every one only passes owner to NullChecks under the name owner and ignores the observer.
 */
package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.checks.NullChecks;

/**
 * No state is kept, so these can be called in any order and any number of times.
 */
public final class LifecycleObservers {
	public static void onCreate( DefaultLifecycleObserver _this, LifecycleOwner owner ) {
		NullChecks.checkParameterNotNull( owner, "owner" );
	}

	public static void onStart( DefaultLifecycleObserver _this, LifecycleOwner owner ) {
		NullChecks.checkParameterNotNull( owner, "owner" );
	}

	public static void onResume( DefaultLifecycleObserver _this, LifecycleOwner owner ) {
		NullChecks.checkParameterNotNull( owner, "owner" );
	}

	public static void onPause( DefaultLifecycleObserver _this, LifecycleOwner owner ) {
		NullChecks.checkParameterNotNull( owner, "owner" );
	}

	public static void onStop( DefaultLifecycleObserver _this, LifecycleOwner owner ) {
		NullChecks.checkParameterNotNull( owner, "owner" );
	}

	public static void onDestroy( DefaultLifecycleObserver _this, LifecycleOwner owner ) {
		NullChecks.checkParameterNotNull( owner, "owner" );
	}
}
