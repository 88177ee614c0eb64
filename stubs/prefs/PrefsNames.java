// Plain declaration for an ad SDK internal (its preferences file name) (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package prefs;

import android.content.Context;

public class PrefsNames {
    public static String fileName(Context context) {
        return context.getPackageName();
    }
}
