// Plain declaration for a Firebase / Play services measurement internal (not served) named by a merged dispatcher of the app
// (app.adapter.UtilityHelpers); only the members its cases call, doing nothing.
package com.google.android.gms.measurement.internal;

public class zzgd {
    public Log zzaA() {
        return new Log();
    }

    public static class Log {
        public Level zzj() {
            return new Level();
        }
    }

    public static class Level {
        public void zza(String message) {
        }
    }
}
