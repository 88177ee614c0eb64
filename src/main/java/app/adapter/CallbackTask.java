/*
 * Adapts several single-method interfaces in one class. apply selects by mode: it forwards to
 * aq.g1 or AppLovinNativeAdImpl.a, or, for any other mode, clears the dropped-event rows and
 * stamps the metrics upload time in the given database. execute ignores mode and runs cleanup on
 * the EventRepository held as target.
 */
package app.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.arch.core.util.Function;

import com.applovin.impl.aq;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.beldezo.chromecast.remotecontrol.ui.adapter.VideoAdapter;

import format.PayloadFormat;

import sync.SyncGuard;

import org.json.JSONArray;

import app.persistence.DatabaseUtil;
import storage.EventRepository;

public final class CallbackTask implements Function, VideoAdapter.VideoAdapterListener, SyncGuard.Section, DatabaseUtil.DatabaseFunction {
    public final int mode;
    public final Object target;

    public CallbackTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                return aq.g1((aq) target, (tl) input);
            case 1:
                return AppLovinNativeAdImpl.a((AppLovinNativeAdImpl) target, (JSONArray) input);
            default:
                DatabaseUtil databaseUtil = (DatabaseUtil) target;
                SQLiteDatabase database = (SQLiteDatabase) input;
                PayloadFormat defaultFormat = DatabaseUtil.DEFAULT_FORMAT;
                databaseUtil.getClass();
                // Deletes every row of log_event_dropped first, then sets last_metrics_upload_ms
                // to the current time from the util's clock, with the number concatenated into the
                // SQL; the call returns null.
                SQLiteStatement compileStatement = database.compileStatement("DELETE FROM log_event_dropped");
                compileStatement.execute();
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + databaseUtil.clock.getTime()).execute();
                return null;
        }
    }

    @Override
    public final Object execute() {
        // The target must be an EventRepository whatever the mode, or the cast throws
        // ClassCastException.
        return ((EventRepository) target).performCleanup();
    }
}
