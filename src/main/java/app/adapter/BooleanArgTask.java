/*
 * A Runnable that carries a mode, a target and a boolean. Mode 0 passes the target and flag to
 * com.applovin.impl.q1.a_2.g, and any other mode sets the flag on a FlagStore.
 */
package app.adapter;

import flags.FlagStore;

public final class BooleanArgTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public BooleanArgTask(int mode, Object target, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean flag = this.flag;
        Object target = this.target;
        switch (mode) {
            case 0:
                com.applovin.impl.q1.a_2.g((com.applovin.impl.q1.a_2) target, flag);
                return;
            default:
                FlagStore store = (FlagStore) target;
                Object lock = FlagStore.LOCK;
                store.setFlag(flag);
                return;
        }
    }
}
