/*
 * Process-wide Room database stored in a file named "logger". The first getInstance call builds
 * it, and every later call returns that same object and ignores the context it is passed.
 */
package in.pelravex.logger.database.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.logger.dao.LogDao;

public abstract class LoggerDatabase extends RoomDatabase {
    public static LoggerDatabase instance;

    public abstract LogDao logDao();

    public static synchronized LoggerDatabase getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        Builder<LoggerDatabase> builder = Room.databaseBuilder(context, LoggerDatabase.class, "logger");
        // When the stored schema version has no migration path, Room drops and recreates the
        // tables, and the stored logs are lost.
        builder.fallbackToDestructiveMigration();
        instance = builder.build();
        return instance;
    }
}
