/*
 * Provides player hooks: the state and release hooks do nothing, and createSession ignores all its
 * arguments.
 */
package app.adapter;

import android.os.Looper;

import com.applovin.impl.a7_2;
import com.applovin.impl.b7_2;
import com.applovin.impl.f9_2;

public final class PlayerHooks {

    public static void onStateChanged(b7_2 player) {
    }

    /**
     * Every call returns the same shared b7_2.b_2.a, whatever player, looper, dispatcher or config
     * is passed.
     */
    public static b7_2.b_2 createSession(b7_2 player, Looper looper, a7_2.a_2 eventDispatcher, f9_2 config) {
        return b7_2.b_2.a;
    }

    public static void onRelease(b7_2 player) {
    }
}
