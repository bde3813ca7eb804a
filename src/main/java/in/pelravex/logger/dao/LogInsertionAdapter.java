/*
 * Inserts one LogEntry as a logs row, binding each field to the placeholder whose position matches
 * its column in the query.
 */
package in.pelravex.logger.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.logger.entities.LogEntry;

public class LogInsertionAdapter extends EntityInsertionAdapter<LogEntry> {
    public LogInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a repeated hash fail with a constraint error rather than replace the
        // stored row. A null hash, tag or screen name also fails, since the table declares those
        // columns NOT NULL.
        return "INSERT OR ABORT INTO `logs` (`hash`,`tag`,`screen_name`,`source`,`name`,`message`,`time_in_millis`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, LogEntry value) {
        if (value.hash == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.hash);
        }
        if (value.tag == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.tag);
        }
        if (value.screenName == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.screenName);
        }
        if (value.source == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, value.source);
        }
        if (value.name == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.name);
        }
        if (value.message == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.message);
        }
        // timeInMillis is a primitive long, so unlike the other fields it never binds NULL.
        stmt.bindLong(7, value.timeInMillis);
    }
}
