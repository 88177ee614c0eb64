// Plain declaration for a kotlinx.serialization internal under its R8 name (the decompiled
// ads.bridge.AbstractEncoder implements it); only the members that class uses.
package pj;

/** kotlinx.serialization Encoder, with its R8 method names. */
public interface d {
    b_2 A(oj.e descriptor);

    void C(nj.l_2 serializer, Object value);

    void G(int value);

    void K(String value);

    b_2 b(oj.e descriptor);

    void f(double value);

    void g(byte value);

    void n(long value);

    void o();

    void p(short value);

    void t(boolean value);

    void u(oj.e enumDescriptor, int index);

    d v(oj.e descriptor);

    void x(float value);

    void y(char value);

    void z();

    final class a_2 {
        public static void a(d encoder, nj.d serializer, Object value) {
        }
    }
}
