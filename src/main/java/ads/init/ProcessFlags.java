/*
 * Holds one process-wide AtomicBoolean flag, which starts false.
 */
package ads.init;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProcessFlags {
    public static final AtomicBoolean processFlag = new AtomicBoolean();
}
