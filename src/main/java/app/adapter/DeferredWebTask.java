/*
 * Runs one no-argument action on a single stored object, chosen by tag. Tags 0, 2 and 4 pass the
 * object to a static method of its class, tag 1 destroys it as a WebView, tag 3 calls P() on it,
 * and any other tag passes it to vm.e.
 */
package app.adapter;

import android.webkit.WebView;

import com.applovin.impl.mg_2;
import com.applovin.impl.sg_2;
import com.applovin.impl.u9_2;
import com.applovin.impl.v9_2;
import com.applovin.impl.vm;

public final class DeferredWebTask implements Runnable {
    public final int tag;
    public final Object controller;

    public DeferredWebTask(Object controller, int tag) {
        this.tag = tag;
        this.controller = controller;
    }

    @Override
    public void run() {
        switch (this.tag) {
            case 0:
                mg_2.f((mg_2) this.controller);
                return;
            case 1:
                ((WebView) this.controller).destroy();
                return;
            case 2:
                sg_2.t((sg_2) this.controller);
                return;
            case 3:
                ((u9_2) this.controller).P();
                return;
            case 4:
                v9_2.J((v9_2) this.controller);
                return;
            default:
                vm.e((vm) this.controller);
                return;
        }
    }
}
