// Plain declaration for an SDK internal (not served) named by app.adapter.ClickListener2;
// only the members its cases use, doing nothing.
package com.applovin.impl;

public class t9_2 {
    public static void a0(t9_2 target, android.app.Activity activity, com.applovin.impl.sdk.j_2 sdk, android.view.View view) { }
}
