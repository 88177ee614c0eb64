/*
 * Maps token strings to generated UUID ids in the "tokens" table, and each event row stores the
 * token id instead of the token text. getOrCreateTokenId looks a token up and inserts a fresh id
 * when none is found. The static SQL strings are built once, at class load, from the column list.
 */
package app.events;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.util.UUID;

import storage.SqlTable;

public final class TokenTable extends SqlTable {
  public static final String findByTokenSql;
  public static final String deleteUnusedSql;
  public static final ColumnDef[] columns;
  public static final String selectAllSql;

  static {

    columns = new ColumnDef[]{
        new ColumnDef(0, "token_id", "TEXT PRIMARY KEY"),
        new ColumnDef(1, "token", "TEXT")
    };

    selectAllSql = buildSelectSql("tokens", columns);
    // The ? placeholder binds the token as a parameter instead of pasting it into the SQL.
    findByTokenSql = buildSelectSql("tokens", columns) + " WHERE token = ?";
    // Makes sure the events table class is initialized first.
    ColumnDef[] eventColumns = EventTable.columns;
    // Deletes each token that no event row refers to any longer.
    deleteUnusedSql = "DELETE FROM tokens" +
        " WHERE NOT EXISTS (SELECT 1 FROM " +
        "events" +
        " WHERE " +
        "tokens" +
        ".token_id = " +
        "events" +
        ".token_id)";
  }

  public TokenTable(Object database, int version) {
    super(database, version);
  }

  @Override
  public final ColumnDef[] getColumns() { return columns; }

  @Override
  public final String getTableName() {
    return "tokens";
  }

  @WorkerThread
  public final String getOrCreateTokenId(String token) {
    // Rejects an empty token, even though EventInsert already returns early in that case.
    if (TextUtils.isEmpty(token)) {
      throw new IllegalArgumentException("Invalid token.");
    }
    Cursor c = null;
    try {
      c = getDatabase().rawQuery(findByTokenSql, new String[]{token});
      String tokenId = null;
      // Only the first row is read; if nothing matches, tokenId stays null.
      if (c.moveToNext()) {
        tokenId = c.getString(0);
      }
      // A miss, or an empty stored id, leads to a new random UUID string of 36 characters, which
      // is inserted with the token and returned.
      if (TextUtils.isEmpty(tokenId)) {
        tokenId = UUID.randomUUID().toString();
        ContentValues v = new ContentValues(2);
        v.put("token_id", tokenId);
        v.put("token", token);
        // insertOrThrow raises an SQLException on failure, for example a token_id primary-key
        // clash, and EventInsert catches and logs it.
        getDatabase().insertOrThrow("tokens", null, v);
        return tokenId;
      }
      return tokenId;
    } finally {
      // Closing in finally releases the cursor on both return paths and when an exception is
      // thrown.
      if (c != null) c.close();
    }
  }
}
