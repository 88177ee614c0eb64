/*
 * Offers a static initialization hook whose body is empty, so calling it has no effect.
 */
package app.adapter;

public final class LifecycleHooks {

    public static void onInit() {}
}
