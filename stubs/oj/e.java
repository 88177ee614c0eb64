// Plain declaration for a kotlinx.serialization internal under its R8 name (the decompiled
// ads.bridge.AbstractEncoder implements it); only the members that class uses.
package oj;

/** kotlinx.serialization SerialDescriptor. */
public interface e {
}
