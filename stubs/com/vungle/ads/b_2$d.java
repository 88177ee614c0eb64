// Plain declaration for an SDK internal (not served) named by app.lifecycle.DeferredTask;
// only the members its cases use, doing nothing.
package com.vungle.ads;

public class b_2$d {
    public static void a(android.widget.ImageView view, android.graphics.Bitmap bitmap) { }
}
