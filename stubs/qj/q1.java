// Plain declaration for a kotlinx.serialization internal under its R8 name (the decompiled
// ads.bridge.AbstractEncoder implements it); only the members that class uses.
package qj;

/** kotlinx.serialization's generated serial descriptor: its element descriptors by index. */
public interface q1 extends oj.e {
    oj.e g(int index);
}
