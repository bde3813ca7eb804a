/*
 * Holds the Room statements for the sms_inbox_track table: an insert adapter that writes one
 * record into three columns and replaces any conflicting row, a deletion adapter keyed on sms_id,
 * and two shared statements that each delete every row. All of them are built in the constructor
 * against the given RoomDatabase.
 */
package in.pelravex.mobileriskmanager.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.mobileriskmanager.db.model.SmsInboxTrackRecord;

public final class SmsInboxTrackDaoImpl implements SmsInboxTrackDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SmsInboxTrackRecord> __insertionAdapterOfSmsInboxTrackRecord;

  public final EntityDeletionOrUpdateAdapter<SmsInboxTrackRecord> __deletionAdapterOfSmsInboxTrackRecord;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public SmsInboxTrackDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSmsInboxTrackRecord = new EntityInsertionAdapter<SmsInboxTrackRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sms_inbox_track` (`sms_id`,`read`,`time`) VALUES (?,?,?)";
      }

      // hash fills sms_id, flag fills read as 1, 0 or NULL, and timestamp fills time, or NULL when
      // it is absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, SmsInboxTrackRecord value) {
        if (value.hash == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hash);
        }
        final Integer _tmp;
        _tmp = value.flag == null ? null : (value.flag ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.timestamp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.timestamp);
        }
      }
    };
    // Deletes by sms_id, bound from the record's hash, so a record needs only that field set to
    // remove its row.
    this.__deletionAdapterOfSmsInboxTrackRecord = new EntityDeletionOrUpdateAdapter<SmsInboxTrackRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sms_inbox_track` WHERE `sms_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmsInboxTrackRecord value) {
        if (value.hash == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hash);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sms_inbox_track";
        return _query;
      }
    };
    // Runs the same SQL as __preparedStmtOfClear and also empties the table; each field keeps its
    // own compiled statement.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sms_inbox_track";
        return _query;
      }
    };
  }
}
