/*
 * Function object used as the configuration block for JsonBodyConverter's shared Json instance.
 * The generic invoke casts its argument to d, sets flags c, a and e to true and b to false, and
 * returns y.a.
 */
package app.network.converters;

import fi.y;

import rj.d;

import si.l_2;

import ti.m;

/**
 * Configures the shared Json instance of JsonBodyConverter
 */
public final class JsonConfigurer extends m implements l_2 {
    public static final JsonConfigurer INSTANCE = new JsonConfigurer();


    public JsonConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((d) obj);
        return y.a;
    }

    public final void invoke(d receiver$0) {
        ti.l_2.e(receiver$0, "");
        receiver$0.c = true;
        receiver$0.a = true;
        receiver$0.b = false;
        receiver$0.e = true;
    }
}
