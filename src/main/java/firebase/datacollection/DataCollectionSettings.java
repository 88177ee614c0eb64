/*
 * Works out once, at construction, whether data collection is on by default. It reads a stored
 * preference first, then the app manifest metadata, and falls back to true if neither has the key.
 * On API 24 and above it uses device-protected storage, so the preference can be read before the
 * user unlocks the device.
 */
package firebase.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import config.Settings;

public final class DataCollectionSettings {
  public final Context context;
  public final boolean dataCollectionEnabled;
  public final Settings settings;

  public DataCollectionSettings(Context context, String prefsKey, Settings settings) {
    Context targetContext = context;
    if (Build.VERSION.SDK_INT >= 24) {
      targetContext = ContextCompat.createDeviceProtectedStorageContext(context);
    }
    this.context = targetContext;
    SharedPreferences prefs =
        targetContext.getSharedPreferences("com.google.firebase.common.prefs:" + prefsKey, 0);
    this.settings = settings;

    // This default survives when neither source has the key: no stored preference and no metadata
    // entry leaves it true.
    boolean enabled = true;
    if (prefs.contains("firebase_data_collection_default_enabled")) {
      enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      // If the package lookup fails, enabled stays true.
      try {
        PackageManager packageManager = targetContext.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo info =
              packageManager.getApplicationInfo(targetContext.getPackageName(), 128);
          if (info != null
              && info.metaData != null
              && info.metaData.containsKey("firebase_data_collection_default_enabled")) {
            enabled = info.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
      } catch (PackageManager.NameNotFoundException ignored) {
      }
    }
    this.dataCollectionEnabled = enabled;
  }
}
