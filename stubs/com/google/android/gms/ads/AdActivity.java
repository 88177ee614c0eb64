// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdActivity): the activity that hosts
// full-screen ads; the app only names its class.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
