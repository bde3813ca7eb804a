/*
 * Holds the Room statements for the batch table: two insert adapters that bind the same six
 * columns and differ only in how a key conflict is handled, plus a statement that deletes every
 * row. All three are built once in the constructor against the one RoomDatabase passed in and kept
 * in final fields.
 */
package in.pelravex.mobileriskmanager.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.mobileriskmanager.db.model.BatchRecord;

public final class BatchDaoImpl implements BatchDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BatchRecord> __insertionAdapterOfBatchRecord;

  /**
   * Binds columns exactly like the adapter above, but REPLACE deletes the conflicting row and
   * writes the new one, while IGNORE keeps the existing row and skips the insert.
   */
  public final EntityInsertionAdapter<BatchRecord> __insertionAdapterOfBatchRecord_1;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public BatchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatchRecord = new EntityInsertionAdapter<BatchRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `batch` (`batch_id`,`type`,`start_time`,`end_time`,`status`,`attempt_count`) VALUES (?,?,?,?,?,?)";
      }

      // Values bind by 1-based position in the column list: hash fills batch_id, status fills
      // type, label fills status and count fills attempt_count; a null string becomes SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, BatchRecord value) {
        if (value.hash == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hash);
        }
        stmt.bindLong(2, value.status);
        stmt.bindLong(3, value.startTime);
        stmt.bindLong(4, value.endTime);
        if (value.label == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.label);
        }
        stmt.bindLong(6, value.count);
      }
    };
    this.__insertionAdapterOfBatchRecord_1 = new EntityInsertionAdapter<BatchRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `batch` (`batch_id`,`type`,`start_time`,`end_time`,`status`,`attempt_count`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchRecord value) {
        if (value.hash == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hash);
        }
        stmt.bindLong(2, value.status);
        stmt.bindLong(3, value.startTime);
        stmt.bindLong(4, value.endTime);
        if (value.label == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.label);
        }
        stmt.bindLong(6, value.count);
      }
    };
    // SharedSQLiteStatement compiles DELETE FROM batch once and reuses it, and each run removes
    // all rows.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM batch";
        return _query;
      }
    };
  }
}
