/*
 * Base decoder in which each method that takes a descriptor and an index calls the matching
 * single-value read, so a subclass only supplies the reads it supports. Reads of strings, floats,
 * doubles, booleans, chars and enum indexes fall through to decodeValue, which throws nj.k_2
 * naming the runtime class. Reads of bytes, ints, longs and shorts are abstract. b and s return
 * this same instance, so nested reads and the closing e call all share one decoder's state.
 */
package ads.bridge;

import java.util.List;

import qj.q1;

public abstract class AbstractDecoder implements pj.c_2, pj.a_2 {

    @Override
    public String A() {
        decodeValue();
        // decodeValue throws first here. The trailing throw null runs only if a subclass overrides
        // decodeValue to return normally, and then it throws NullPointerException; the same holds
        // for every throw null below.
        throw null;
    }

    @Override
    public Object B(oj.e descriptor, int index, nj.d deserializer, Object previousValue) {
        ti.l_2.e(descriptor, "descriptor");
        ti.l_2.e(deserializer, "deserializer");
        Object result;
        // Decoding is skipped only when the deserializer's descriptor reports false from b() and
        // C() also returns false: k() is called and null is returned. C() returns true in this
        // class, so the base class always decodes unless a subclass overrides C.
        if (!deserializer.getDescriptor().b() && !C()) {
            k();
            result = null;
        } else {
            result = n(deserializer);
        }
        return result;
    }

    @Override
    public boolean C() {
        return true;
    }

    @Override
    public long D(oj.e descriptor, int index) {
        ti.l_2.e(descriptor, "descriptor");
        return l();
    }

    /**
     * Takes the child descriptor from descriptor.g(index) and passes it to s, which returns this
     * decoder.
     */
    @Override
    public pj.c_2 E(q1 descriptor, int index) {
        ti.l_2.e(descriptor, "descriptor");
        return s(descriptor.g(index));
    }

    @Override
    public float G(oj.e descriptor, int index) {
        ti.l_2.e(descriptor, "descriptor");
        return r();
    }

    /**
     * H, I, J, K and V are empty hooks. AdLoader2.load calls H before it builds its parameters and
     * K after it logs the impression; BannerAdDecoder overrides H.
     */
    public void H() {}

    public void I(Object value) {}

    public void J() {}

    public void K() {}

    public void decodeValue() {
        throw new nj.k_2(ti.b0_2.a(getClass()) + " can't retrieve untyped values");
    }

    public void V() {}

    @Override
    public pj.a_2 b(oj.e descriptor) {
        ti.l_2.e(descriptor, "descriptor");
        return this;
    }

    @Override
    public int d(oj.e enumDescriptor) {
        ti.l_2.e(enumDescriptor, "enumDescriptor");
        decodeValue();
        throw null;
    }

    @Override
    public void e(oj.e descriptor) {
        ti.l_2.e(descriptor, "descriptor");
    }

    @Override
    public short f(q1 descriptor, int index) {
        ti.l_2.e(descriptor, "descriptor");
        return q();
    }

    @Override
    public Object g(oj.e descriptor, int index, nj.c_2 deserializer, Object previousValue) {
        ti.l_2.e(descriptor, "descriptor");
        ti.l_2.e(deserializer, "deserializer");
        return n(deserializer);
    }

    @Override
    public boolean i(oj.e descriptor, int index) {
        ti.l_2.e(descriptor, "descriptor");
        return w();
    }

    @Override
    public void k() {}

    @Override
    public void m() {}

    @Override
    public Object n(nj.c_2 deserializer) {
        ti.l_2.e(deserializer, "deserializer");
        // Hands this decoder to the deserializer, which calls back into the read methods here; B
        // and g both route through this method.
        return deserializer.deserialize(this);
    }

    @Override
    public double o(q1 descriptor, int index) {
        ti.l_2.e(descriptor, "descriptor");
        return t();
    }

    @Override
    public float r() {
        decodeValue();
        throw null;
    }

    @Override
    public pj.c_2 s(oj.e descriptor) {
        ti.l_2.e(descriptor, "descriptor");
        return this;
    }

    @Override
    public double t() {
        decodeValue();
        throw null;
    }

    @Override
    public char u(q1 descriptor, int index) {
        ti.l_2.e(descriptor, "descriptor");
        return x();
    }

    @Override
    public byte v(q1 descriptor, int index) {
        ti.l_2.e(descriptor, "descriptor");
        return F();
    }

    @Override
    public boolean w() {
        decodeValue();
        throw null;
    }

    @Override
    public char x() {
        decodeValue();
        throw null;
    }

    @Override
    public int y(oj.e descriptor, int index) {
        ti.l_2.e(descriptor, "descriptor");
        return j();
    }

    @Override
    public String z(oj.e descriptor, int index) {
        ti.l_2.e(descriptor, "descriptor");
        return A();
    }

    public AbstractDecoder() {}

    @Override
    public abstract byte F();

    public abstract void M(sj.d0_2 target);

    public abstract nj.d N(zi.c_2 type, List arguments);

    public abstract nj.c_2 O(String name, zi.c_2 type);

    public abstract nj.l_2 P(Object value, zi.c_2 type);

    public abstract boolean Q();

    public abstract void R();

    public abstract void S();

    public abstract void T();

    public abstract void U();

    @Override
    public abstract int j();

    @Override
    public abstract long l();

    @Override
    public abstract short q();

    /**
     * The int argument is unused; this overload only gives subclasses such as BannerAdDecoder a
     * super(0) constructor.
     */
    public AbstractDecoder(int ignored) {}
}
