/*
 * Implements many single-method interfaces on one object whose only state is mode. apply is the
 * only method that reads mode: 1 and 4 map a tl through two different static calls, and every
 * other mode encodes a Payload to bytes with the default encoder. The rest ignore mode: a(Bundle)
 * builds an nh_2, a() and a(Uri, Map) return k8_2 arrays, and then returns -1 for any task.
 */
package app.adapter;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.applovin.impl.ge;
import com.applovin.impl.hc_2;
import com.applovin.impl.j0_2;
import com.applovin.impl.k8_2;
import com.applovin.impl.nh_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.qh_2;
import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import app.codec.DataEncoder;
import app.encoding.Encoders;
import app.model.Payload;
import app.transport.PayloadTransformer;

public final class TypedAdapter implements hc_2.a_2, Function, o8_2, com.applovin.impl.o2_2.a_2, Continuation, PayloadTransformer {
    public final int mode;

    public TypedAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final com.applovin.impl.o2_2 a(Bundle bundle) {
        return new nh_2(bundle);
    }

    @Override
    public final void a(Object obj) {
        ((qh_2.c_2) obj).b();
    }

    @Override
    public final Object apply(Object o) {
        Object result;
        switch (this.mode) {
            case 1:
                result = ge.v((tl) o);
                break;
            case 4:
                result = com.applovin.impl.sdk.ad.b_2.O((tl) o);
                break;
            default: {
                Payload payload = (Payload) o;
                DataEncoder encoder = Encoders.DEFAULT;
                // The stream lives in memory, so its bytes can still be read after encode returns
                // or fails.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, stream);
                } catch (IOException e) {
                    // Encoding errors are ignored; the bytes written so far are returned.
                }
                result = stream.toByteArray();
                break;
            }
        }

        return result;
    }

    @Override
    public final Object then(Task task) {
        // The task is never read; -1 is boxed to an Integer.
        return -1;
    }

    @Override
    public final k8_2[] a() {
        return j0_2.c();
    }

    @Override
    public final k8_2[] a(Uri uri, Map map) {
        return ExtractorFactoryDefaults.create(this, uri, map);
    }
}
