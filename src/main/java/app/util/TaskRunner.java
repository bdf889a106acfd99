/*
 * Pairs one task with its callback. The constructor that is used sets kind, and kind decides how
 * run calls the task and what it posts. run works on whichever thread invokes it, and once the
 * task returns it hands the completion to executor.mainThread. If the Callable throws, its
 * exception is wrapped in a RuntimeException and nothing is posted.
 */
package app.util;

import java.util.concurrent.Callable;

import app.chart.BackgroundTask;
import app.chart.ChartRunnable;

/**
 * Runs a task on a background thread, then hands its result to the callback on the main thread.
 */
public final class TaskRunner implements Runnable {

    /* 0: call, then deliver the result; 1: run, then report saved; 2: run, then report complete */
    public final int kind;
    /**
     * Only its mainThread executor is used, as the target for completions.
     */
    public final TaskExecutor executor;
    /**
     * Either a Callable or a Runnable, matching kind.
     */
    public final Object task;
    /**
     * The callback type matches kind, and run casts it back to that type.
     */
    public final Object callback;

    public TaskRunner(TaskExecutor executor, Callable task, TaskExecutor.ResultCallback callback) {
        this(0, executor, task, callback);
    }

    public TaskRunner(TaskExecutor executor, Runnable task, TaskExecutor.SaveListener listener) {
        this(1, executor, task, listener);
    }

    public TaskRunner(TaskExecutor executor, Runnable task, TaskExecutor.Callback callback) {
        this(2, executor, task, callback);
    }

    private TaskRunner(int kind, TaskExecutor executor, Object task, Object callback) {
        this.kind = kind;
        this.executor = executor;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Object result;
                try {
                    result = ((Callable) task).call();
                } catch (Exception e) {
                    // A checked failure escapes as a RuntimeException on the running thread, and
                    // no callback is posted.
                    throw new RuntimeException(e);
                }
                // The callback and the result are handed to the main thread together.
                executor.mainThread.execute(new BackgroundTask((TaskExecutor.ResultCallback) callback, result));
                return;
            }
            case 1:
                ((Runnable) task).run();
                // The listener is posted only after the task has returned.
                executor.mainThread.execute(new ChartRunnable((TaskExecutor.SaveListener) callback));
                return;
            // Kind 2 lands here, and so would any other value.
            default:
                ((Runnable) task).run();
                executor.mainThread.execute(((TaskExecutor.Callback) callback)::onComplete);
        }
    }
}
