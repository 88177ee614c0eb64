// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.DeferredActionRunnable); only the members its cases call, doing nothing.
package com.applovin.impl;

public class f9_2 {
}
