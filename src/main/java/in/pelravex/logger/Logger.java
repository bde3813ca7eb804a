package in.pelravex.logger;

import android.content.Context;
import android.util.Log;

import in.pelravex.logger.dao.LogDaoImpl;
import in.pelravex.logger.database.db.LoggerDatabase;
import in.pelravex.logger.entities.LogEntry;
import in.pelravex.logger.init.LogInitProvider;
import in.pelravex.logger.thread.executor.BackgroundExecutor;

import java.util.UUID;

/**
 * The log of one screen or task of the SDK: each entry goes to logcat and, once LogInitProvider
 * has the context, into the `logs` table of LoggerDatabase (written on the BackgroundExecutor).
 */
public final class Logger {

    public final String screenName;

    /** The data source type the entries belong to (for example 15 for permissions), or null. */
    public final Integer source;

    private Logger(String screenName, Integer source) {
        this.screenName = screenName;
        this.source = source;
    }

    public static Logger getLogger(String screenName) {
        return new Logger(screenName, null);
    }

    public static Logger getLogger(String screenName, int source) {
        return new Logger(screenName, source);
    }

    /** A debug line of a helper that keeps no logger of its own. */
    public static void d(String message) {
        Log.d("PelraVex", message);
    }

    public void debug(String name, String message) {
        log(Log.DEBUG, "DEBUG", name, message);
    }

    public void info(String name) {
        log(Log.INFO, "INFO", name, null);
    }

    public void warn(String name) {
        log(Log.WARN, "WARN", name, null);
    }

    public void warn(String name, String message) {
        log(Log.WARN, "WARN", name, message);
    }

    public void error(String name) {
        log(Log.ERROR, "ERROR", name, null);
    }

    public void error(String name, String message) {
        log(Log.ERROR, "ERROR", name, message);
    }

    /** An error that should not happen on a working device (a missing system service). */
    public void rareError(String name) {
        log(Log.ERROR, "RARE_ERROR", name, null);
    }

    private void log(int priority, String tag, String name, String message) {
        Log.println(priority, screenName, message == null ? String.valueOf(name) : name + ": " + message);
        final Context context = LogInitProvider.mContext;
        if (context == null) {
            return;
        }
        final LogEntry entry = new LogEntry(UUID.randomUUID().toString(), tag, screenName, source, name,
                message, System.currentTimeMillis());
        BackgroundExecutor.execute(() ->
                ((LogDaoImpl) LoggerDatabase.getInstance(context).logDao()).insert(entry));
    }
}
