/*
 * Deletes the logs row whose hash primary key matches the entry. bind fills the single
 * placeholder; a null hash binds SQL NULL, which equals nothing, so no row is deleted.
 */
package in.pelravex.logger.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.logger.entities.LogEntry;

public class LogDeletionAdapter extends EntityDeletionOrUpdateAdapter<LogEntry> {
    public LogDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `logs` WHERE `hash` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, LogEntry value) {
        if (value.hash == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.hash);
        }
    }
}
