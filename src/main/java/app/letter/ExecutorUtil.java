/*
 * Lazily keeps one shared single-thread executor and replaces it once shut down or terminated, so
 * submitted tasks run one at a time in order.
 */
package app.letter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtil {

    public static ExecutorService executor;

    public static ExecutorService getExecutor(){
        if(executor == null || executor.isTerminated() || executor.isShutdown()){
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static void shutdown() {
        if (executor != null && !executor.isTerminated()) {
            executor.shutdownNow();
        }
        // Cleared so the next getExecutor call always builds a new executor.
        executor = null;
    }
}
