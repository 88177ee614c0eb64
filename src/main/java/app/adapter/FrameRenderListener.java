/*
 * Adapts the MediaCodec frame-rendered callback to a static call on ul, passing the ul instance
 * and listener fixed at construction along with the codec, the frame's presentation time in
 * microseconds and its render time in nanoseconds.
 */
package app.adapter;

import android.media.MediaCodec;

import com.applovin.impl.hd_2;
import com.applovin.impl.ul;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {

    public final ul owner;
    public final hd_2.c_2 listener;

    public FrameRenderListener(ul owner, hd_2.c_2 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        ul.a(owner, listener, codec, presentationTimeUs, nanoTime);
    }
}
