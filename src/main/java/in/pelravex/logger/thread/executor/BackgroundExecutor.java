/*
 * Runs submitted tasks one at a time, in the order they arrive, on a single background thread
 * created on first use. The lock guards only the creation of the executor, and the task is handed
 * over outside it.
 */
package in.pelravex.logger.thread.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {

    public static ExecutorService executor;

    public static void execute(Runnable runnable) {
        ExecutorService current;
        synchronized (BackgroundExecutor.class) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            current = executor;
        }
        current.execute(runnable);
    }
}
