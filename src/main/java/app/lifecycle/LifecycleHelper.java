package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

/*
 * Class containing utility methods for {@link Lifecycle}
 */
public final class LifecycleHelper {

	@NonNull
	public static Lifecycle lifecycleOf( LifecycleRegistryOwner this_ ) {
		// Delegates to the owner, so a null this_ throws NullPointerException.
		return this_.getLifecycle();
	}
}
