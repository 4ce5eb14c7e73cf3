/*
 * Submits downloads to a single background thread, so a second request queues behind the first.
 * Only the future of the latest request is kept, and both isDownloading and stopDownload refer to
 * that one alone; stopDownload cancels it with interruption.
 */
package tech.dg.telravik.version;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs one APK download at a time on a background thread.
 */
public class UpdateManager {
    private static final UpdateManager sInstance = new UpdateManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Future<?> future;

    public static UpdateManager getInstance() {
        return sInstance;
    }

    public void startDownloads(String downloadUrl, String localFilePath, UpdateDownloadListener listener) {
        future = executor.submit(new UpdateDownloadRequest(downloadUrl, localFilePath, listener));
    }

    public boolean isDownloading() {
        return future != null && !future.isDone();
    }

    public void stopDownload() {
        if (future != null) {
            future.cancel(true);
        }
    }
}
