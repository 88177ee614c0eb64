// Plain declaration for a kotlinx.serialization internal under its R8 name (the decompiled
// ads.bridge.AbstractEncoder implements it); only the members that class uses.
package nj;

/** kotlinx.serialization SerializationStrategy. */
public interface l_2 {
    void serialize(pj.d encoder, Object value);
}
