// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
package com.vungle.ads;

public class b_2 {
    /** Called by app.ui.click.MultiActionClickListener's case 3. */
    public static void d(b_2 target, android.view.View view) { }

    /** Called by app.ui.click.SecondaryActionClickListener's default case. */
    public static void c(b_2 target, android.view.View view) { }
}
