/*
 * Either forwards an ad SDK result to a static handler, or runs as a database operation that
 * cleans up events that have run out of retries. In the database role, owner is the DatabaseUtil,
 * context is an SQL statement to execute first, and query is a SELECT whose rows are reported as
 * dropped before old events are deleted.
 */
package app.adapter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.events.DroppedEvent;
import app.logging.Logger;
import app.persistence.DatabaseUtil;

import com.applovin.impl.dc_2;
import com.applovin.impl.ec_2;
import com.applovin.impl.lb;

public final class EventDbTask implements ec_2.a_2, DatabaseUtil.Operation {
    public final Object owner;
    public final Object context;
    public final Comparable query;

    public EventDbTask(Object o, Object o1, Comparable comparable) {
        this.owner = o;
        this.context = o1;
        this.query = comparable;
    }

    @Override
    public final void a(lb entry, dc_2 info) {
        com.applovin.impl.b0_2.c((com.applovin.impl.b0_2)this.owner, (com.applovin.impl.sdk.j_2)this.context, (com.applovin.impl.z)this.query, entry, info);
    }

    @Override
    public final Object apply(Object db) {
        DatabaseUtil databaseUtil = (DatabaseUtil)this.owner;
        String str = (String)this.context;
        String str2 = (String)((Comparable)this.query);
        Logger logger = DatabaseUtil.LOGGER;
        databaseUtil.getClass();
        ((SQLiteDatabase)db).compileStatement(str).execute();
        Cursor rawQuery = ((SQLiteDatabase)db).rawQuery(str2, null);
        try {
            while (((Cursor)rawQuery).moveToNext()) {
                // Column 0 must be an integer and column 1 a string; they are passed to
                // recordDropped in that order.
                int i = ((Cursor)rawQuery).getInt(0);
                String string = ((Cursor)rawQuery).getString(1);
                databaseUtil.recordDropped(i, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);
            }
        }
        finally {
            // Closed in finally, so the cursor is released even if recordDropped throws.
            rawQuery.close();
        }
        ((SQLiteDatabase)db).compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        // The operation has no result, so null is returned.
        return null;
    }
}
