/*
 * Turns an OkHttp ResponseBody into a value of the type given at construction. It reads the whole
 * body as a string and decodes it with one shared Json instance configured by JsonConfigurer. A
 * null body or a null string yields null, and the result is cast to E without a check.
 */
package app.network.converters;

import g8.v_2;

import java.io.IOException;

import okhttp3.ResponseBody;

import ti.g_2;

import zi.m;

public final class JsonBodyConverter<E> implements Converter<ResponseBody, E> {

    public static final JsonConverterCompanion Companion = new JsonConverterCompanion(null);
    /**
     * Type descriptor from the constructor. Each convert call builds a fresh deserializer from it.
     */
    private final m kType;


    /**
     * Built once when the class loads, so every converter instance uses the same Json settings.
     */
    private static final rj.a_2 json = b.a_2.f(JsonConfigurer.INSTANCE);


    public JsonBodyConverter(m kType) {
        ti.l_2.e(kType, "kType");
        this.kType = kType;
    }

    @Override
    public E convert(ResponseBody body) throws IOException {
        if (body != null) {
            Object result;
            try {
                String string = body.string();
                if (string != null) {
                    result = json.b(q2.c_2.e(rj.a_2.d_3.b, kType), string);
                } else {
                    result = null;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    v_2.f(body, th);
                }
            }
            v_2.f(body, null);
            return (E) result;
        }
        // A null body skips reading entirely, and null is returned.
        v_2.f(body, null);
        return null;
    }

    public static final class JsonConverterCompanion {
        private JsonConverterCompanion() {
        }

        public JsonConverterCompanion(g_2 marker) {
            this();
        }
    }
}
