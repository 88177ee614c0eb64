/*
 * Packs a deferred call into a Runnable: the constructor stores a kind code with a target and an
 * argument, and run() casts both to the types that kind expects and makes one call. Most kinds
 * hand the pair to a static helper or listener method. Kind 6 instead runs a Runnable and, if it
 * throws, reports the exception to a CompletableTask completer before rethrowing it. If a slot
 * holds the wrong type for its kind, the cast throws ClassCastException when run.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import app.concurrent.CompletableTask;

import com.applovin.impl.br;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.o;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.c_2;
import com.inmobi.media.b8_2;
import com.inmobi.media.ie;
import com.inmobi.media.zc_2;

import java.lang.ref.WeakReference;

// Runs one of several deferred calls on the held target and argument, chosen by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Both slots are untyped, and their cast type depends only on kind, so the creator must pass
     * them in the order the matching case reads them.
     */
    public final Object target, argument;
    public final int kind;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int k = kind;
        final Object x0 = target, x1 = argument;
        // A kind outside 0 to 8 is not rejected; it falls to the default case and is treated as
        // the last helper call.
        switch (k) {
            case 0:
                ((ResourcesCompat.FontCallback) x0).onFontRetrieved((Typeface) x1);
                break;
            case 1:
                br.a((br) x0, (WeakReference) x1);
                break;
            case 2:
                j_2.l((j_2) x0, (String) x1);
                break;
            case 3:
                o.b((o) x0, (Long) x1);
                break;
            case 4:
                // Here the Uri sits in the target slot and the ImageView in the argument slot.
                ImageViewUtils.b((Uri) x0, (ImageView) x1);
                break;
            case 5:
                CastFragment.setBarThumb((CastFragment) x0, (Bitmap) x1);
                break;
            case 6:
                final Runnable runnable = (Runnable) x0;
                final CompletableTask.Completer completer = (CompletableTask.Completer) x1;
                // A failure is first reported to the completer's owning task so that waiters see
                // the error, and is then rethrown to the thread running this Runnable.
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((CompletableTask.CompleterImpl) completer).this$0.setException(e);
                    throw e;
                }
                break;
            case 7:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) x0, (zc_2) x1);
                break;
            case 8:
                c_2.y((c_2) x0, (AdMetaInfo) x1);
                break;
            default:
                b8_2.a((b8_2) x0, (ie) x1);
                break;
        }
    }
}
