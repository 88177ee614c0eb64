/*
 * Combines three callbacks whose reading of owner and value depends on which one is called.
 * a(Object) passes owner and value to r0.N when mode is 0 and to r0.t otherwise. apply answers,
 * inside a database call, whether any event row exists for a transport context. onResult casts a
 * photo once a dialog reports true.
 */
package app.adapter;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.impl.hc_2;
import com.applovin.impl.nh_2;
import com.applovin.impl.r0;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;

import app.cast.callback.PhotoDelayedCallback;
import model.MediaItem;
import app.persistence.CursorCallback;
import app.persistence.DatabaseUtil;
import app.runtime.TransportContext;

public final class EventExistenceCheck implements hc_2.a_2, SearchTvDialog.DismissCallback, DatabaseUtil.DatabaseFunction {
    public final int mode;
    public final Object owner;
    public final Object value;

    public EventExistenceCheck(int mode, Object owner, Object value) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void a(Object o) {
        switch (mode) {
            case 0:
                r0.N((com.applovin.impl.s0.a_2) owner, (nh_2) value, (com.applovin.impl.s0) o);
                break;
            default:
                r0.t((com.applovin.impl.s0.a_2) owner, (String) value, (com.applovin.impl.s0) o);
                break;
        }
    }

    @Override
    public final Object apply(Object o) {
        DatabaseUtil util = (DatabaseUtil) owner;
        TransportContext context = (TransportContext) value;
        SQLiteDatabase database = (SQLiteDatabase) o;

        // A context with no id row cannot have events, so the query is skipped and false is
        // returned.
        Long contextId = DatabaseUtil.getContextId(database, context);

        // LIMIT 1 stops at the first match, and the id is bound as a string parameter; the cursor
        // is read by CursorCallback(1), whose result is cast to Boolean.
        return contextId == null ? Boolean.FALSE : (Boolean) DatabaseUtil.useCursor(util.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new CursorCallback(1));
    }

    @Override
    public final void onResult(boolean result) {
        PhotoDelayedCallback callback = (PhotoDelayedCallback) owner;
        MediaItem item = (MediaItem) value;
        // A false result does nothing; otherwise a due rating prompt shows before the photo is cast.
        if (result) {
            PhotoFragment fragment = callback.fragment;
            if (fragment.shouldShowRatingSoon()) {
                fragment.showRatingDialog();
            }

            fragment.castPhoto(item);
        }

    }
}
