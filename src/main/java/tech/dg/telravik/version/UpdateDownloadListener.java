package tech.dg.telravik.version;

/**
 * Progress of an APK download, reported on the main thread.
 */
public interface UpdateDownloadListener {
    void onStarted();

    void onProgressChanged(int progress, String downloadUrl);

    void onFinished(float completeSize, String downloadUrl);

    void onFailure(int progress);
}
