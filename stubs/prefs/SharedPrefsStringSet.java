// Plain declaration for a Firebase Messaging internal (a queue of strings kept in SharedPreferences) (not served) named by a merged dispatcher of the app
// (app.compat.core.DispatchRunnable); only the members its cases call, doing nothing.
package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class SharedPrefsStringSet {
    public final ArrayDeque<String> values = new ArrayDeque<>();
    public SharedPreferences prefs;
    public String key;
    public String separator;
}
