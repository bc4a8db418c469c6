package com.velbevik.boilerplate.utils;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An AsyncTask that names the executor it runs on. executeOnPreferredExecutor starts it there:
 * doInBackground runs on that executor and onPostExecute on the main thread.
 */
public abstract class PreferredExecutorTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * Shared background executors for tasks that don't need a serial or pool executor of their
     * own: a small fixed pool of worker threads.
     */
    public static class ExecutorHolder {
        public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newFixedThreadPool(3);
        public static final Executor executor = BACKGROUND_EXECUTOR;
    }

    /**
     * The same background pool, under the name the clean-up tasks use.
     */
    public static class TaskExecutors {
        public static final Executor backgroundExecutor = ExecutorHolder.BACKGROUND_EXECUTOR;
    }

    /**
     * The executor this task runs on.
     */
    public abstract Executor getPreferredExecutor();

    /**
     * Called to stop the task; each task decides whether and how it cancels itself.
     */
    public abstract void cancelAsyncTask(boolean mayInterruptIfRunning);

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeOnPreferredExecutor(Params... params) {
        return executeOnExecutor(getPreferredExecutor(), params);
    }
}
