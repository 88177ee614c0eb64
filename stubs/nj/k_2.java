// Plain declaration for a kotlinx.serialization internal under its R8 name (the decompiled
// ads.bridge.AbstractEncoder implements it); only the members that class uses.
package nj;

/** kotlinx.serialization SerializationException. */
public class k_2 extends IllegalArgumentException {
    public k_2(String message) {
        super(message);
    }
}
