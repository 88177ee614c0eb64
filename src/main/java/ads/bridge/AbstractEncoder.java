/*
 * Base encoder that is also an AdPlacement. Every indexed write first calls encodeElement with the
 * descriptor and index, then the matching single-value write, so a subclass can act on element
 * position in one place. Strings, doubles, booleans, floats, chars and enum indexes reach
 * encodeValue, which throws nj.k_2 naming the Kotlin classes of the value and the encoder; ints,
 * bytes, longs and shorts are abstract. b, A and v return this same instance for nested writes.
 * Alongside these methods it declares empty ad hooks, plus abstract ones for an exception, a
 * result and a payload, and reports placement type 2.
 */
package ads.bridge;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ads.AdError2;
import logging.Logger;
import payload.AdPayload;
import qj.q1;
import result.AdResult;

public abstract class AbstractEncoder implements AdPlacement, pj.d, pj.b_2 {

    public static Logger.Handler b_5;

    @Override
    public pj.b_2 A(oj.e descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return b(descriptor);
    }

    @Override
    public void B(oj.e descriptor, int index, float value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        x(value);
    }

    @Override
    public void C(nj.l_2 serializer, Object value) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        serializer.serialize(this, value);
    }

    @Override
    public void D(oj.e descriptor, int index, boolean value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        t(value);
    }

    @Override
    public void E(int index, int value, oj.e descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        G(value);
    }

    @Override
    public void H(q1 descriptor, int index, short value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        p(value);
    }

    @Override
    public void I(q1 descriptor, int index, double value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        f(value);
    }

    @Override
    public void J(oj.e descriptor, int index, nj.d serializer, Object value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        encodeElement(descriptor, index);
        // Unlike i, which calls C directly, this passes the encoder, serializer and value to the
        // static pj.d.a_2.a.
        pj.d.a_2.a(this, serializer, value);
    }

    @Override
    public void K(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        encodeValue(value);
    }

    public void L() {}

    public void flushOutput() {}

    public void encodeResult(Object result) {}

    public void M(View view) {}

    public void N(AdError2 error) {}

    public void P(AdPlacement placement) {}

    public void Q(AdStatus status) {}

    public void S() {}

    public void T() {}

    public void U() {}

    /**
     * No-op by default. Every indexed write calls it before writing the value, so an override sees
     * each element's descriptor and index in order.
     */
    public void encodeElement(oj.e descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    /**
     * Throws for any value unless a subclass overrides it. Primitives arrive boxed, so f(1.5)
     * reports the class of the boxed Double.
     */
    public void encodeValue(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        throw new nj.k_2("Non-serializable " + Reflection.getOrCreateKotlinClass(value.getClass()) +
                " is not supported by " + Reflection.getOrCreateKotlinClass(getClass()) + " encoder");
    }

    public void X() {}

    public void a0() {}

    @Override
    public pj.b_2 b(oj.e descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    public void b0() {}

    public void c0() {}

    public void d0() {}

    @Override
    public void e(oj.e descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    public void e0() {}

    @Override
    public void f(double value) {
        encodeValue(value);
    }

    @Override
    public int getPlacementType() {
        return 2;
    }

    @Override
    public void i(oj.e descriptor, int index, nj.l_2 serializer, Object value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        encodeElement(descriptor, index);
        C(serializer, value);
    }

    @Override
    public void j(q1 descriptor, int index, char value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        y(value);
    }

    @Override
    public void k(q1 descriptor, int index, byte value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        g(value);
    }

    /**
     * Writes the element marker first, then takes the child descriptor from descriptor.g(index)
     * and returns v of it, which is this same encoder.
     */
    @Override
    public pj.d l(q1 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        return v(descriptor.g(index));
    }

    @Override
    public void m(oj.e descriptor, int index, long value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        n(value);
    }

    @Override
    public void o() {
        // Any null write throws unless a subclass overrides o.
        throw new nj.k_2("'null' is not supported by default");
    }

    @Override
    public void r(int index, String value, oj.e descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // value is checked before encodeElement, so a null string throws NullPointerException
        // before any element marker is written.
        Intrinsics.checkNotNullParameter(value, "value");
        encodeElement(descriptor, index);
        K(value);
    }

    @Override
    public boolean s(oj.e descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return true;
    }

    @Override
    public void t(boolean value) {
        encodeValue(value);
    }

    @Override
    public void u(oj.e enumDescriptor, int index) {
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
        // The enum is written as its bare index, so with the default encodeValue it fails with
        // Integer as the value class.
        encodeValue(index);
    }

    @Override
    public pj.d v(oj.e descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public void x(float value) {
        encodeValue(value);
    }

    @Override
    public void y(char value) {
        encodeValue(value);
    }

    @Override
    public void z() {}

    public AbstractEncoder() {}

    @Override
    public abstract void G(int value);

    public abstract void O(Exception exception);

    public abstract void R(AdResult result);

    public abstract void Y();

    public abstract void Z(AdPayload payload);

    public abstract void f0();

    @Override
    public abstract void g(byte value);

    @Override
    public abstract void n(long value);

    @Override
    public abstract void p(short value);

    /**
     * The int argument is ignored; it only gives subclasses a second constructor.
     */
    public AbstractEncoder(int ignored) {}
}
