/*
 * Returns the shared empty CreationExtras for any factory owner and ignores the argument.
 */
package app.lifecycle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreationExtras {
	public static CreationExtras emptyExtras( HasDefaultViewModelProviderFactory _this ) {
		return CreationExtras.Empty.INSTANCE;
	}
}
