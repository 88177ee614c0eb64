/*
 * Gives worker threads access to an SQLite store of events and the tokens they reference, guarded
 * by one read/write lock pair shared by every instance. Read methods take the read lock,
 * deleteEvent takes the write lock, and EventInsert takes the write lock itself. The database
 * handle is opened lazily by getDatabase, which rejects the main thread. DbTask runs an
 * EventInsert on a background thread and reports the result or the failure to a callback on the
 * main thread.
 */
package app.events;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.annotation.WorkerThread;

import ads.bridge.AbstractDecoder;
import ads.signal.SignalCallback;
import app.adapter.AdUtils;
import logging.ErrorLogger;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EventDatabase {
  /**
   * Joins each event to its token text, oldest event first; queryEventsLimit appends a LIMIT
   * clause to it.
   */
  public static final String eventsQuery = "SELECT tokens.token_id, tokens.token, events.event_id, events.priority, events.type, events" +
      ".time, events.session_time, events" +
      ".session_id, events.data, events.attempt FROM events JOIN tokens ON events.token_id = tokens.token_id ORDER BY events" + ".time ASC";
  /**
   * Static, so all EventDatabase instances and EventInsert use the same lock pair: many readers
   * may hold the read lock at once, while the write lock is exclusive.
   */
  public static final ReentrantReadWriteLock.ReadLock readLock;
  public static final ReentrantReadWriteLock.WriteLock writeLock;

  static {
    // Makes sure both table classes are initialized first.
    ColumnDef[] columnDefs;
    columnDefs = TokenTable.columns;
    columnDefs = EventTable.columns;
    ReentrantReadWriteLock rw = new ReentrantReadWriteLock();
    readLock = rw.readLock();
    writeLock = rw.writeLock();
  }

  public final TokenTable tokenTable;
  public final EventTable eventTable;
  public final Context context;
  /**
   * Created on the first getDatabase call and reused after that, under this object's monitor.
   */
  public EventDatabaseHelper dbHelper;

  public EventDatabase(Context context) {
    this.context = context;

    tokenTable = new TokenTable(this, 1);
    eventTable = new EventTable(this, 1);
  }

  @WorkerThread
  public final Cursor queryEventsLimit(int limit) {
    readLock.lock();
    try {
      SQLiteDatabase db = getDatabase();
      // For limit 20 the SQL ends in "ORDER BY events.time ASC LIMIT 20", which returns the 20
      // oldest events.
      String query = eventsQuery + " LIMIT " + String.valueOf(limit);
      return db.rawQuery(query, null);
    } finally {
      readLock.unlock();
    }
  }

  public final SQLiteDatabase getDatabase() {
    // Opening the database can do disk I/O, so a call on the main looper fails at once with
    // IllegalStateException.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Cannot call getDatabase from the UI thread!");
    }
    // Synchronizing stops two threads from each creating a helper on the first call.
    synchronized (this) {
      if (dbHelper == null) {
        dbHelper = new EventDatabaseHelper(context, this);
      }
      return dbHelper.getWritableDatabase();
    }
  }

  @WorkerThread
  public final boolean deleteEvent(String id) {
    writeLock.lock();
    try {
      // True only if at least one row matched the id; an unknown id gives false.
      return eventTable.getDatabase().delete("events",
          "event_id = ?",
          new String[]{id}) > 0;
    } finally {
      writeLock.unlock();
    }
  }

  public final Cursor countEvents() {
    readLock.lock();
    try {
      // The cursor yields one row with the total in column 0.
      return eventTable.getDatabase().rawQuery("SELECT count(*) FROM events", null);
    } finally {
      readLock.unlock();
    }
  }

  @WorkerThread
  public final Cursor queryEvents() {
    readLock.lock();
    try {
      return eventTable.getDatabase().rawQuery(EventTable.selectAllSql, null);
    } finally {
      readLock.unlock();
    }
  }

  @WorkerThread
  public final Cursor queryTokens() {
    readLock.lock();
    try {
      return tokenTable.getDatabase().rawQuery(TokenTable.selectAllSql, null);
    } finally {
      readLock.unlock();
    }
  }

  /**
   * Runs one operation on AsyncTask's background thread, then hands the outcome to the callback in
   * onPostExecute on the main thread.
   */
  public static final class DbTask<T> extends AsyncTask<Void, Void, T> {
    public final DbOperation<T> operation;
    public final AbstractDecoder callback;
    public final Context context;
    /**
     * 0 means success; it is copied from the operation's errorCode, or set to 1 when execute
     * throws.
     */
    public int resultCode;

    public DbTask(Context context, EventInsert operation, SignalCallback callback) {
      this.operation = (DbOperation<T>) operation;
      this.callback = callback;
      this.context = context;
    }

    @Override
    public final T doInBackground(Void[] params) {
      try {
        String result = operation.execute();
        resultCode = operation.errorCode;
        // The string from execute is returned unchecked as T, which for an EventInsert is the
        // event id.
        return (T) result;
      } catch (Exception e) {
        ErrorLogger.logError(1204, context, e, "database");
        resultCode = 1;
      }
      return null;
    }

    @Override
    public final void onPostExecute(final T o) {
      // A zero code passes the result to onRead, and that result is null when EventInsert skipped
      // an empty token; any other code runs the error mapping and calls onDecodeEnd.
      if (resultCode == 0) {
        callback.onRead(o);
      } else {
        AdUtils.mapResultCode(resultCode);
        AdUtils.errorMessage(resultCode);
        callback.onDecodeEnd();
      }
      // Runs after either branch, so the callback gets onStart on success and on failure alike.
      callback.onStart();
    }
  }
}
