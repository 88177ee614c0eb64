// Plain declaration for a Firebase Remote Config internal (its file storage) (not served) named by a merged dispatcher of the app
// (roku.network.BackgroundTask); only the members its cases call, doing nothing.
package id;

import android.content.Context;

public class ConfigFileStorage {
    public Context context;
    public String fileName;
}
