/*
 * Wraps one component's factory so that each creation runs inside an android.os.Trace section
 * named after that component. The real work is done by the factory held in the wrapped component's
 * field f.
 */
package app.components.tracing;

import android.os.Trace;

import kc.e;
import kc.v_2;

/**
 * Factory that runs the wrapped component's factory inside a trace section
 */
public final class TracedComponentFactory implements e {

    public final String sectionName;

    public final kc.b_2 delegate;

    public TracedComponentFactory(String sectionName, kc.b_2 delegate) {
        this.sectionName = sectionName;
        this.delegate = delegate;
    }

    @Override
    public final Object a(v_2 container) {
        String name = sectionName;
        kc.b_2 delegate = this.delegate;
        try {
            Trace.beginSection(name);
            // endSection sits in finally, so the section opened by beginSection is closed even
            // when the delegate throws. This keeps the trace sections on the calling thread
            // balanced.
            return delegate.f.a(container);
        } finally {
            Trace.endSection();
        }
    }
}
