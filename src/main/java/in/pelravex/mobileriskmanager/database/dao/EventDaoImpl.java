/*
 * Stores and reads rows of the event table through Room. Inserts replace any row with the same
 * key, deletes match on hash, and getEvents runs a fixed SELECT, maps each cursor row into a new
 * EventRecord and returns up to 500 of them. All statements share the RoomDatabase passed to the
 * constructor.
 */
package in.pelravex.mobileriskmanager.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.mobileriskmanager.events.model.EventRecord;

import java.util.ArrayList;
import java.util.List;

public final class EventDaoImpl implements EventDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EventRecord> __insertionAdapterOfEventRecord;

  public final EntityDeletionOrUpdateAdapter<EventRecord> __deletionAdapterOfEventRecord;

  public EventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventRecord = new EntityInsertionAdapter<EventRecord>(__db) {
      // REPLACE makes a second insert with the same key overwrite the earlier event instead of
      // failing.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `event` (`hash`,`event_name`,`event_description`,`event_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventRecord value) {
        if (value.hash == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hash);
        }
        if (value.eventName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.eventName);
        }
        if (value.eventDescription == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventDescription);
        }
        // eventTime is bound without a null check and fills event_time.
        stmt.bindLong(4, value.eventTime);
      }
    };
    this.__deletionAdapterOfEventRecord = new EntityDeletionOrUpdateAdapter<EventRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `event` WHERE `hash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventRecord value) {
        if (value.hash == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hash);
        }
      }
    };
  }

  /**
   * Reads at most 500 events; with no ORDER BY, SQLite decides which rows come back and in what
   * order. Returns an empty list, not null, when the table is empty.
   */
  public List<EventRecord> getEvents() {
    final String _sql = "SELECT `event`.`hash` AS `hash`, `event`.`event_name` AS `event_name`, `event`.`event_description` AS `event_description`, `event`.`event_time` AS `event_time` FROM event LIMIT 500";
    // Takes a pooled query object with zero bind arguments; the finally block must release it so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if a suspending Room transaction is active on this thread, because a blocking
    // query must not run there.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "event_description");
      final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time");
      // Sizing the list by the row count avoids regrowth while rows are added.
      final List<EventRecord> _result = new ArrayList<EventRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventRecord _item;
        _item = new EventRecord();
        _item.hash = _cursor.getString(_cursorIndexOfHash);
        _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        _item.eventDescription = _cursor.getString(_cursorIndexOfEventDescription);
        _item.eventTime = _cursor.getLong(_cursorIndexOfEventTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
