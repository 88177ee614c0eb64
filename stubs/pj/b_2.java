// Plain declaration for a kotlinx.serialization internal under its R8 name (the decompiled
// ads.bridge.AbstractEncoder implements it); only the members that class uses.
package pj;

/** kotlinx.serialization CompositeEncoder, with its R8 method names. */
public interface b_2 {
    void B(oj.e descriptor, int index, float value);

    void D(oj.e descriptor, int index, boolean value);

    void E(int index, int value, oj.e descriptor);

    void H(qj.q1 descriptor, int index, short value);

    void I(qj.q1 descriptor, int index, double value);

    void J(oj.e descriptor, int index, nj.d serializer, Object value);

    void e(oj.e descriptor);

    void i(oj.e descriptor, int index, nj.l_2 serializer, Object value);

    void j(qj.q1 descriptor, int index, char value);

    void k(qj.q1 descriptor, int index, byte value);

    d l(qj.q1 descriptor, int index);

    void m(oj.e descriptor, int index, long value);

    void r(int index, String value, oj.e descriptor);

    boolean s(oj.e descriptor);
}
