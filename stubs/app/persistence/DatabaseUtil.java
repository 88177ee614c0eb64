// Plain declaration for a Google data-transport internal (not served) named by merged dispatchers of
// the app (app.adapter.EventMetadataLoader, EventExistenceCheck, CallbackTask, app.callbacks.MultiCallback2);
// only the members their cases use, doing nothing.
package app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.runtime.TransportContext;
import format.PayloadFormat;

public class DatabaseUtil {
    public static PayloadFormat DEFAULT_FORMAT;

    public Clock clock;
    public Config config;

    public interface DatabaseFunction {
        Object apply(Object input);
    }

    public static class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class Clock {
        public long getTime() {
            return 0L;
        }
    }

    public static class Config {
        public int getLoadBatchSize() {
            return 0;
        }
    }

    public ArrayList loadEvents(SQLiteDatabase database, TransportContext context, int limit) {
        return new ArrayList();
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public static Long getContextId(SQLiteDatabase database, TransportContext context) {
        return null;
    }

    /**
     * Returns null without applying the function or closing the cursor, whereas the data-transport
     * store's cursor helper applies the function to the cursor, returns its result and then closes
     * it.
     */
    public static Object useCursor(Cursor cursor, DatabaseFunction function) {
        return null;
    }
}
