/*
 * Builds a job trigger content URI from a URI and flags, and reads the first locale of a locale
 * list.
 */
package platform.compat;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.LocaleList;

import java.util.Locale;

public final class UriLocaleCompat {
  public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
    return new JobInfo.TriggerContentUri(uri, flags);
  }

  public static Locale getFirstLocale(LocaleList list) {
    return list.get(0);
  }
}
