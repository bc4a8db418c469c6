/*
 * Lazily creates one app-wide holder of a fixed pool of three threads. Each of its four getters
 * returns that same pool, so all work sent to any of them queues on those three threads.
 */
package krk.joker.jokerkeyboard.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One pool of background threads for disk and network work, shared by the whole app.
 */
public class AppExecutors {

    private static AppExecutors instance;

    private final ExecutorService background = Executors.newFixedThreadPool(3);

    /**
     * Synchronized so that threads racing on first use cannot create two holders.
     */
    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public ExecutorService backgroundExecutor() {
        return background;
    }

    public ExecutorService diskIO() {
        return background;
    }

    public ExecutorService ioExecutor() {
        return background;
    }

    public ExecutorService getExecutor() {
        return background;
    }
}
