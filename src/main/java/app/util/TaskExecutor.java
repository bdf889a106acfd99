/*
 * Keeps one shared pair of executors, a cached thread pool for background work and one that posts
 * each command to the main looper, plus three callback interfaces for handing results or
 * completion back.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {

    public static TaskExecutor instance;

    /* background work: database reads and writes */
    public final Executor pool = Executors.newCachedThreadPool();

    /* hands results back to the main thread */
    public final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    public interface ResultCallback {
        void onResult(Object result);
    }

    public interface Callback {
        void onComplete();
    }

    public interface SaveListener {
        void onSaved();
    }

    /**
     * Synchronized so two threads calling it first cannot each create an instance.
     */
    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }
}
