/*
 * Keeps a raw list of entries; clear deletes each entry as a Deletable, logs failures, then
 * empties the list.
 */
package app.files;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;

import app.logging.AppLogger;

public final class FileCache implements Clearable {
	public final ArrayList files;

	public FileCache() {

		var dir = new File( System.getProperty( "java.io.tmpdir" ) );
		if ( !dir.exists() ) dir.mkdirs();
		files = new ArrayList();
	}

	@Override
	public final void clear() {
		var listItr = files.iterator();
		// A non-Deletable entry throws ClassCastException, which the Exception handler logs and
		// skips like any other failure.
		while ( listItr.hasNext() ) try {
			( (Deletable)listItr.next() ).delete();
		} catch ( Exception e ) {
			AppLogger.logger.log( Level.WARNING, "could not delete file ", e );
		}
		files.clear();
	}

}
