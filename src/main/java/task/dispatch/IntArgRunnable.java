/*
 * Defers a call taking an object and an int: code 0 selects one call and every other code the d6_2
 * call, both receiving the stored int unchanged.
 */
package task.dispatch;

import com.inmobi.media.d6_2;

public final class IntArgRunnable implements Runnable {

    public final Object target;
    // selects which deferred call run() performs
    public final int action;
    public final int data;

    /**
     * Note the order: target, int value, then the action code last.
     */
    public IntArgRunnable(Object object, int data, int i) {
        this.action = i;
        this.target = object;
        this.data = data;
    }

    @Override public final void run() {
        switch (action) {
            case 0:
                com.applovin.impl.adview.a_2.f((com.applovin.impl.adview.a_2) this.target, this.data);
                break;
            default:
                d6_2.a((d6_2) this.target, this.data);
                break;
        }
    }
}
