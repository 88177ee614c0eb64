/*
 * Implements SignalScheduler.Queue over two stores of logged events: the EventDatabase tables and
 * the static DebugLogs collections and file. buildUploadJson reads pending rows and turns each
 * into a JSON event, with a map of the tokens they refer to. When remote config enables debug
 * logging, it also merges in DebugLogs events by time through mergeByTime. incrementAttempt raises
 * retry counters either in the events table or, for ids DebugLogs tracks, in its in-memory map,
 * and clear wipes both stores. Database work holds EventDatabase.LOCK; the debug log reset holds
 * DebugLogs.LOCK.
 */
package ads.signal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import app.analytics.DebugLogs;
import app.events.ColumnDef;
import app.events.EventDatabase;
import app.events.EventTable;
import app.ui.TimeFormat;
import config.RemoteConfig;
import storage.FileNames;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventQueue implements SignalScheduler.Queue {

    /**
     * Must be set before any queue method runs, since it supplies remote config, debug logs and
     * the files directory.
     */
    public Context context;
    public EventDatabase database;

    /**
     * Keeps one pending event per side and emits whichever has the earlier "time", stopping after
     * count events; ties go to the debug side because the test is strict. Entries that aren't
     * objects or have no readable numeric "time" are dropped. A null database returns debug as is,
     * with no cap. Example: debug times [1,4], database times [2,3] and count 3 emit 1, 2 and 3,
     * then stop with count at 0, so 4 is dropped.
     */
    public static JSONArray mergeByTime(JSONArray debug, JSONArray database, int count) {
        if (database==null) return debug;
        int debugLength=debug.length();
        int databaseLength;
        databaseLength=database.length();
        JSONArray merged=new JSONArray();
        JSONObject debugEvent=null;
        JSONObject databaseEvent=null;
        int debugIndex=0;
        int databaseIndex=0;
        double debugTime=Double.MAX_VALUE;
        double databaseTime=Double.MAX_VALUE;
        while ((debugIndex<debugLength || databaseIndex<databaseLength) && count>0) {
            if (debugIndex<debugLength && debugEvent==null) {
                debugTime=Double.MAX_VALUE;
                try {
                    debugEvent=debug.getJSONObject(debugIndex);
                    debugTime=debugEvent.getDouble("time");
                } catch (JSONException ex) {
                    debugEvent=null;
                }
                debugIndex++;
            }
            if (databaseIndex<databaseLength && databaseEvent==null) {
                databaseTime=Double.MAX_VALUE;
                try {
                    databaseEvent=database.getJSONObject(databaseIndex);
                    databaseTime=databaseEvent.getDouble("time");
                } catch (JSONException ex) {
                    databaseEvent=null;
                }
                databaseIndex++;
            }
            if (debugEvent==null && databaseEvent==null) continue;
            if (debugEvent==null || databaseTime<debugTime) {
                merged.put(databaseEvent);
                databaseEvent=null;
                databaseTime=Double.MAX_VALUE;
            } else {
                merged.put(debugEvent);
                debugEvent=null;
                debugTime=Double.MAX_VALUE;
            }
            count--;
        }
        // The loop can end with both arrays read and one event still pending, since at most one is
        // left after each emit; it is added only while the cap allows.
        if (count>0) {
            if (debugEvent!=null) merged.put(debugEvent);
            else if (databaseEvent!=null) merged.put(databaseEvent);
        }
        return merged;
    }

    @Override
    public final JSONObject buildUploadJson() {
        String tokenId;
        JSONObject tokens=null; JSONArray events=null; JSONObject root=null;
        Cursor tokensCursor=null;
        Cursor eventsCursor=null;
        // A JSONException at any step abandons the payload, and the method returns null because
        // root is assigned only after every event is built. The finally block closes whichever
        // cursors were opened.
        try {
            // A positive limit selects the capped query; the default -1, or zero, reads every row.
            int count=RemoteConfig.get(context).getInt("unified_logging_event_limit",-1);
            if (count>0) {
                tokensCursor=database.countEvents();
                eventsCursor=database.queryEventsLimit(count);
                if (eventsCursor.getCount()>0) {
                    tokens=new JSONObject();
                    // In the capped query, columns 0 and 1 hold a token's id and value, so the
                    // token map lists only tokens used by the returned events.
                    while (eventsCursor.moveToNext()) {
                        tokens.put(eventsCursor.getString(0),eventsCursor.getString(1));
                    }
                    events=new JSONArray();
                    eventsCursor.moveToPosition(-1);
                    while (eventsCursor.moveToNext()) {
                        JSONObject event=new JSONObject();
                        tokenId=eventsCursor.getString(0);
                        String eventId=eventsCursor.getString(2);
                        String type=eventsCursor.getString(4);
                        String time=TimeFormat.format(eventsCursor.getDouble(5));
                        String sessionTime=TimeFormat.format(eventsCursor.getDouble(6));
                        String sessionId=eventsCursor.getString(7);
                        String attempt=eventsCursor.getString(9);
                        event.put("id",eventId);
                        event.put("token_id",tokenId);
                        event.put("type",type);
                        event.put("time",time);
                        event.put("session_time",sessionTime);
                        event.put("session_id",sessionId);
                        String data=eventsCursor.getString(8);
                        // A null data column becomes an empty object, while text that isn't a JSON
                        // object throws and makes the whole build return null.
                        event.put("data",data!=null ? new JSONObject(data) : new JSONObject());
                        event.put("attempt",attempt);
                        events.put(event);
                    }
                }
                if (RemoteConfig.get(context).getBoolean("adnw_debug_logging",false)) {
                    // Debug events are loaded up to the same limit, and mergeByTime trims the
                    // combined list back to count. If the database gave no rows, events is null
                    // and the debug array is used unchanged.
                    JSONArray ring=DebugLogs.loadEvents(context,count);
                    if (ring.length()>0) events=mergeByTime(ring,events,count);
                }
                // With no database rows and no debug events, root stays null.
                if (events!=null) {
                    root=new JSONObject();
                    if (tokens!=null) root.put("tokens",tokens);
                    root.put("events",events);
                }
            } else {
                // The uncapped rows use a different column layout from the capped query: event id
                // 0, token id 1, type 3, times 4 and 5, session id 6, data 7 and attempt 8.
                tokensCursor=database.queryTokens();
                eventsCursor=database.queryEvents();
                int tokenCount=tokensCursor.getCount();
                int eventCount=eventsCursor.getCount();
                // If either table is empty, nothing is taken from the database.
                if (tokenCount>0 && eventCount>0) {
                    tokens=new JSONObject();
                    while (tokensCursor.moveToNext()) {
                        tokens.put(tokensCursor.getString(0),tokensCursor.getString(1));
                    }
                    events=new JSONArray();
                    eventsCursor.moveToPosition(-1);
                    while (eventsCursor.moveToNext()) {
                        JSONObject event=new JSONObject();
                        // reads the column definitions of the events table
                        ColumnDef[] columns=EventTable.COLUMNS;
                        String eventId=eventsCursor.getString(0);
                        tokenId=eventsCursor.getString(1);
                        String type=eventsCursor.getString(3);
                        String time=TimeFormat.format(eventsCursor.getDouble(4));
                        String sessionTime=TimeFormat.format(eventsCursor.getDouble(5));
                        String sessionId=eventsCursor.getString(6);
                        String attempt=eventsCursor.getString(8);
                        event.put("id",eventId);
                        event.put("token_id",tokenId);
                        event.put("type",type);
                        event.put("time",time);
                        event.put("session_time",sessionTime);
                        event.put("session_id",sessionId);
                        String data=eventsCursor.getString(7);
                        event.put("data",data!=null ? new JSONObject(data) : new JSONObject());
                        event.put("attempt",attempt);
                        events.put(event);
                    }
                }
                if (RemoteConfig.get(context).getBoolean("adnw_debug_logging",false)) {
                    JSONArray ring=DebugLogs.loadEvents(context,-1);
                    if (ring.length()>0) {
                        // The cap is set to the size of both arrays so the merge drops nothing;
                        // for example, 5 debug events and 12 database events give a cap of 17.
                        count=ring.length();
                        if (events!=null) count+=events.length();
                        events=mergeByTime(ring,events,count);
                    }
                }
                if (events!=null) {
                    root=new JSONObject();
                    if (tokens!=null) root.put("tokens",tokens);
                    root.put("events",events);
                }
            }
        } catch (JSONException ex) {
        } finally {
            if (tokensCursor!=null) tokensCursor.close();
            if (eventsCursor!=null) eventsCursor.close();
        }
        return root;
    }

    /**
     * Ids held in DebugLogs.ids or DebugLogs.counts are counted in that in-memory map. Any other
     * id is treated as a database event and its attempt column is raised in SQL. A missing row
     * updates nothing, and an SQLiteException is ignored.
     */
    @Override
    public final void incrementAttempt(String id) {
        if (!DebugLogs.ids.contains(id) && !DebugLogs.counts.containsKey(id)) {
            Lock lock=EventDatabase.LOCK;
            lock.lock();
            try {
                // reads the column definitions of the events table
                ColumnDef[] columns=EventTable.COLUMNS;
                database.getWritableDatabase().execSQL("UPDATE events SET attempt=attempt+1 WHERE event_id=?",new String[]{id});
            } catch (SQLiteException ex) {}
            lock.unlock();
            return;
        }
        Map<String,Integer> counts=DebugLogs.counts;
        Integer count=counts.get(id);
        // An id not yet in counts starts at 0 and is stored as 1; an id holding 2 is removed and
        // stored again as 3.
        if (count==null) count=0;
        else counts.remove(id);
        counts.put(id,count+1);
    }

    /**
     * Takes each element's "id", matching the event objects buildUploadJson produces. An element
     * that isn't an object, or has no id, is skipped and the rest are still processed.
     */
    @Override
    public final void incrementAttempts(JSONArray ids) {
        int length=ids.length();
        int index=0;
        while (index<length) {
            try {
                incrementAttempt(ids.getJSONObject(index).getString("id"));
            } catch (JSONException ex) {}
            index++;
        }
    }

    /**
     * Deletes every event and token row under the database lock. Then, under DebugLogs.LOCK, it
     * removes the debug log file and resets the stored count and the id and attempt collections.
     * The two locks are taken one after the other and are never held together.
     */
    @Override
    public final void clear() {
        Lock lock=EventDatabase.LOCK;
        lock.lock();
        try {
            database.eventsTable.getDatabase().delete("events",null,null);
            database.tokensTable.getDatabase().delete("tokens",null,null);
        } finally {
            lock.unlock();
        }
        synchronized (DebugLogs.LOCK) {
            File file=new File(context.getFilesDir(),FileNames.resolve("debuglogs",context));
            if (file.exists()) file.delete();
            DebugLogs.setStoredCount(context,0);
            DebugLogs.ids.clear();
            DebugLogs.counts.clear();
        }
    }
}
