/*
 * Inserts one event under the shared write lock, first resolving its token to a token id, all
 * inside one SQLite transaction. It returns the new event id, or null when the token is empty or a
 * step throws. A failure sets errorCode to 3 and is logged, and the transaction is committed only
 * if setTransactionSuccessful was reached.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import logging.ErrorLogger;

public final class EventInsert extends DbWriteOperation<String> {
  public final EventDatabase database;
  public final int priority;
  public final String token;
  public final double time;
  public final double sessionTime;
  public final String eventType;
  public final String sessionId;
  public final Map data;

  public EventInsert(EventDatabase database,
              String token,
              int priority,
              String eventType,
              double time,
              double sessionTime,
              String sessionId,
              HashMap data) {
    this.database = database;
    this.token = token;
    this.priority = priority;
    this.eventType = eventType;
    this.time = time;
    this.sessionTime = sessionTime;
    this.sessionId = sessionId;
    this.data = data;
  }

  @Nullable
  @Override
  public String execute() {
    // An empty or null token returns null and leaves errorCode at 0, so DbTask treats it as
    // success.
    if (TextUtils.isEmpty(token)) return null;
    SQLiteDatabase db = null;
    EventDatabase.writeLock.lock();
    try {
      String eventId;
      db = database.getDatabase();
      // If setTransactionSuccessful is never reached, endTransaction in finally rolls back
      // everything written on this handle since this point.
      db.beginTransaction();
      eventId = database.eventTable.insertEvent(database.tokenTable.getOrCreateTokenId(token),
          priority,
          eventType,
          time,
          sessionTime,
          sessionId,
          data);
      db.setTransactionSuccessful();
      return eventId;
    } catch (Exception e) {
      errorCode = 3;
      ErrorLogger.logError(1201, database.context, e, "database");
      return null;
    } finally {
      if (db != null && db.isOpen()) {
        try {
          // endTransaction is skipped when no transaction is open, for example when
          // beginTransaction itself threw.
          if (db.inTransaction()) {
            db.endTransaction();
          }
        } catch (Exception e) {
          ErrorLogger.logError(1203, database.context, e,
              "database");
        }
      }
      // Released only after the transaction ends, so other writers wait until the commit or
      // rollback is finished.
      EventDatabase.writeLock.unlock();
    }
  }
}
