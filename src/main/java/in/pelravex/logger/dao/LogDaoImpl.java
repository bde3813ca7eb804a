/*
 * Writes log entries to the Room database, with each insert in its own transaction. The
 * constructor builds the insertion, deletion and shared-statement helpers against the same
 * database, and insert hands the row binding to the insertion adapter.
 */
package in.pelravex.logger.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import in.pelravex.logger.entities.LogEntry;

public final class LogDaoImpl implements LogDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LogEntry> __insertionAdapterOfLogEntry;

  public final EntityDeletionOrUpdateAdapter<LogEntry> __deletionAdapterOfLogEntry;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntry = new LogInsertionAdapter(__db);
    this.__deletionAdapterOfLogEntry = new LogDeletionAdapter(__db);
    this.__preparedStmtOfDeleteAll = new LogSharedStatement(__db);
  }

  public void insert(final LogEntry logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogEntry.insert(logs);
      // Success is marked only after the insert returns; if the insert throws, for example on a
      // repeated hash, endTransaction rolls back and the exception reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
