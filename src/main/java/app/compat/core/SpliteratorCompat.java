/*
 * Wraps a collection in a spliterator that reports it as immutable, non-null and ordered.
 */
package app.compat.core;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public final class SpliteratorCompat {

    public static Spliterator spliteratorOf(Collection collection) {
        // Spliterators.spliterator also adds SIZED and SUBSIZED, taking the size from
        // collection.size().
        return Spliterators.spliterator(
                collection,
                Spliterator.IMMUTABLE | Spliterator.NONNULL
                        | Spliterator.ORDERED);
    }

    public static void noOp() {
    }
}
