/*
 * Writes the periodic flag into a job's persistable bundle under EXTRA_IS_PERIODIC.
 */
package app.jobs;

import android.os.PersistableBundle;

public final class JobBundles {
	public static void setPeriodic( PersistableBundle data, boolean periodic ) {
		data.putBoolean( "EXTRA_IS_PERIODIC", periodic );
	}
}
