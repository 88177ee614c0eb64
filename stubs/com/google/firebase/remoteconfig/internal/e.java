// Plain declaration for an SDK internal (not served) named by app.adapter.RemoteConfigFetchHandler (Firebase Remote Config);
// only the members its cases use, doing nothing.
package com.google.firebase.remoteconfig.internal;

public class e {
    public static int[] p;
    public int c;
    public Counter o;
    public Clock n;
    public void h(boolean value) { }
    public Result j(java.net.HttpURLConnection connection) { return new Result(); }
    public void k(java.util.Date date) { }
    public void f(Exception e) { }
    public void g() { }
    public static void b(java.net.HttpURLConnection connection) { }
    public static boolean c(Integer code) { return false; }
    public static String e(java.io.InputStream in) { return null; }
    public static class Counter { public void e(int value, Object when) { } }
    public static class Clock { public long currentTimeMillis() { return 0L; } }
    public static class Result { public void c() { } }
}
