/*
 * A Room statement that empties the logs table; the superclass compiles it once and reuses it on
 * later calls.
 */
package in.pelravex.logger.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every row of `logs`.
 */
public class LogSharedStatement extends SharedSQLiteStatement {
    public LogSharedStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM logs";
    }
}
