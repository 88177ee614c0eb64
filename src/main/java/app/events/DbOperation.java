/*
 * Base for database work whose execute returns an optional string and whose errorCode reports
 * failure.
 */
package app.events;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public abstract class DbOperation<T> {
  /**
   * DbTask reads this after execute, and 0 counts as success.
   */
  public int errorCode;

  @Nullable
  public abstract String execute();
}
