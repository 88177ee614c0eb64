/*
 * Reads facts about the host app and starts SDK initialization. The package name comes from the
 * creator of a PendingIntent rather than from the context. Both version getters pass that name to
 * the PackageManager and fall back to an empty name or code 0 when the lookup throws.
 * initializeAndGetStatus submits an InitializeTask to a new single-thread executor when the shared
 * SdkInitializer state is NOT_INITIALIZED, and returns the shared status at once.
 */
package app.info;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import core.InitializeTask;
import core.SdkInitializer;
import core.SdkInitializer.InitState;
import logging.ErrorLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppInfoHelper {

    public final Context context;
    /**
     * Makes the PI_NULL error get logged at most once per helper, however often the PendingIntent
     * comes back null.
     */
    public final AtomicBoolean piNullReported = new AtomicBoolean();

    public AppInfoHelper(Context context) {
        // Keeping the application context avoids holding on to an activity passed in.
        this.context = context.getApplicationContext();
    }

    public static final String osRelease = Build.VERSION.RELEASE;

    // Resolves the app's own package name through the creator of a PendingIntent.
    public final String getCreatorPackageName() {
        Intent intent = new Intent();
        // FLAG_IMMUTABLE exists from API 23, and newer Android versions require a mutability flag
        // on PendingIntents, so older versions pass 0.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, flags);
        if (pendingIntent == null) {
            if (!this.piNullReported.getAndSet(true)) {
                ErrorLogger.logException(1304, this.context, new Exception("PI_NULL"), "generic");
            }
            return "";
        }
        return pendingIntent.getCreatorPackage();
    }

    public final String getVersionName() {
        String packageName = this.getCreatorPackageName();
        String versionName = null;
        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both null and empty version names become "".
        return TextUtils.isEmpty(versionName) ? "" : versionName;
    }

    public final int getVersionCode() {
        String packageName = this.getCreatorPackageName();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    // Starts the SDK initialization once, on a background thread, and returns the current status.
    public final int initializeAndGetStatus() {
        InitState state = SdkInitializer.state;
        if (state == InitState.NOT_INITIALIZED && SdkInitializer.state != InitState.INITIALIZED && SdkInitializer.state == InitState.NOT_INITIALIZED) {
            // The state moves to INITIALIZING before the task is submitted, so later calls see it
            // and do not start another task; the status returned may still predate initialization.
            SdkInitializer.state = InitState.INITIALIZING;
            ExecutorService initSingleThrExec = Executors.newSingleThreadExecutor();
            initSingleThrExec.execute(new InitializeTask(this.context));
        }
        return SdkInitializer.status;
    }
}
