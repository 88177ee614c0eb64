/*
 * Neither method returns normally; report only forwards to throwUninitialized.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

/** Throws Kotlin's "lateinit property has not been initialized" for a property read too early. */
public final class ErrorReporter {
    public static void throwUninitialized(Object holder, byte[] name, byte[] key) {
        // The property name reaches the exception message only after StringDecoder.decode turns
        // name and key into text.
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(name, key));
    }

    public static void report(Object holder, byte[] name, byte[] key) {
        throwUninitialized(holder, name, key);
    }
}
