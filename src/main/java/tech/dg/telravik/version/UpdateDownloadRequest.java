/*
 * Downloads one file over HTTP on whichever thread runs this Runnable, and reports start,
 * percentage, completion and failure to an UpdateDownloadListener on the main thread. run() calls
 * makeRequest(), which deletes any earlier file and builds a client whose network interceptor
 * wraps the response body in ProgressResponseBody. makeRequest() then hands the body stream to
 * DownloadResponseHandler.sendResponseMessage(), which writes it to disk. As those bytes are read,
 * the counting source calls ProgressListenerImpl, which turns byte counts into percentages and
 * posts them through the same handler. Each event is posted as a Message to a main-looper Handler
 * before the listener sees it.
 */
package tech.dg.telravik.version;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telravik.server.data.rx.ApiBuild;
import com.braneria.android.logger.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.URL;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class UpdateDownloadRequest implements Runnable {

    private static final String TAG = "UpdateDownloadRequest";

    private final String localFilePath;
    private final String downloadUrl;
    private final UpdateDownloadListener listener;
    /**
     * Set to true in the constructor and not changed in the shown code, so sendResponseMessage
     * writes every chunk it reads.
     */
    private final boolean isDownloading;
    /**
     * One handler per request holds the byte total, the last percentage and the finish flag, so
     * one request object serves one download.
     */
    private final DownloadResponseHandler downloadResponseHandler;

    public UpdateDownloadRequest(String downloadUrl, String localFilePath, UpdateDownloadListener updateDownloadListener) {
        this.downloadUrl = downloadUrl;
        this.localFilePath = localFilePath;
        this.listener = updateDownloadListener;
        this.isDownloading = true;
        this.downloadResponseHandler = new DownloadResponseHandler();
    }

    /**
     * Does nothing if the thread is already interrupted; otherwise it posts STARTED and then
     * streams the body to localFilePath. Status errors and network exceptions thrown here
     * propagate to run().
     */
    private void makeRequest() throws Exception {
        if (!Thread.currentThread().isInterrupted()) {
            downloadResponseHandler.sendStartedMessage();
            // Remove a previously downloaded file
            File file = new File(localFilePath);
            // Only non-empty files are deleted; an empty one is truncated anyway when
            // FileOutputStream opens the path.
            if (file.exists() && file.length() > 0) {
                file.delete();
            }

            // A malformed URL throws MalformedURLException here, which run() reports as
            // FailureCode.Socket.
            URL url = new URL(downloadUrl);

            ProgressListener progressListener = new ProgressListenerImpl(downloadResponseHandler);

            // Added as a network interceptor, so the body the caller reads is the wrapped one, and
            // every byte passes through the counting source before sendResponseMessage writes it.
            OkHttpClient client = ApiBuild.getDownloadFileClient()
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Response originalResponse = chain.proceed(chain.request());
                            return originalResponse.newBuilder()
                                    .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                                    .build();
                        }
                    })
                    .build();

            // connecting
            if (!Thread.currentThread().isInterrupted()) {
                // try-with-resources keeps the response open for the whole copy in
                // sendResponseMessage and closes it afterwards, also when an exception escapes.
                try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response);
                    }
                    // Reading this stream drives both the file write and, through
                    // ProgressResponseBody, the percentage and done callbacks.
                    downloadResponseHandler.sendResponseMessage(response.body().byteStream());
                }
            }
        }
    }

    @Override
    public void run() {
        try {
            makeRequest();
        } catch (Exception e) {
            AppLogger.e(TAG, e);
            // Any exception escaping makeRequest, such as a non-2xx status, is reported as Socket,
            // which onFailure turns into progress 0.
            downloadResponseHandler.sendFailureMessage(FailureCode.Socket);
        }
    }


    /**
     * Turns every event into a Message posted to a main-looper Handler; handleSelfMessage then
     * dispatches it to the listener on the main thread.
     */
    public class DownloadResponseHandler {
        protected static final int FAILURE_MESSAGE = 1;
        protected static final int STARTED_MESSAGE = 2;
        protected static final int FINISH_MESSAGE = 3;
        private static final int PROGRESS_CHANGED = 5;
        /**
         * Last percentage delivered, kept so that Interrupted and SocketTimeout failures can
         * report how far the download got.
         */
        private int progress = 0;
        /**
         * Bytes written so far; it grows on the download thread and is read by onFinish on the
         * main thread.
         */
        private long completeSize = 0;
        private boolean finishSent = false;
        private final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleSelfMessage(msg);
            }
        };

        protected void sendFinishMessage() {
            // Both ProgressListenerImpl (when the source reports done) and sendResponseMessage
            // (after its copy loop) call this, and the flag makes FINISH go out once per request.
            if (finishSent) {
                return;
            }
            finishSent = true;
            sendMessage(obtainMessage(FINISH_MESSAGE, null));
        }

        public void sendProgressChangedMessage(int percent) {
            sendMessage(obtainMessage(PROGRESS_CHANGED, new Object[] { percent }));
        }

        protected void sendFailureMessage(FailureCode failureCode) {
            sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { failureCode }));
        }

        public void sendStartedMessage() {
            sendMessage(obtainMessage(STARTED_MESSAGE, null));
        }

        protected void sendMessage(Message message) {
            if (handler != null) {
                handler.sendMessage(message);
            } else {
                handleSelfMessage(message);
            }
        }

        /**
         * Payloads travel as a one-element Object[] that handleSelfMessage unpacks at index 0; a
         * null obj means the message has no payload.
         */
        protected Message obtainMessage(int what, Object obj) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            return message;
        }

        protected void handleSelfMessage(Message message) {
            switch (message.what) {
                default:
                    return;
                case STARTED_MESSAGE:
                    if (listener != null)
                        listener.onStarted();
                case FAILURE_MESSAGE:
                    if (message.obj != null)
                        handleFailureMessage((FailureCode) ((Object[])message.obj)[0]);
                    break;
                case FINISH_MESSAGE:
                    onFinish();
                    break;
                case PROGRESS_CHANGED:
                    if (message.obj != null) {
                        handleProgressChangedMessage((Integer)((Object[])message.obj)[0]);
                    }
                    break;
            }
        }

        protected void onStart() {
            listener.onStarted();
        }

        protected void handleProgressChangedMessage(int percent) {
            progress = percent;
            listener.onProgressChanged(percent, downloadUrl);
        }

        protected void onFinish() {
            listener.onFinished(completeSize, downloadUrl);
        }

        private void handleFailureMessage(FailureCode failureCode) {
            onFailure(failureCode);
        }

        /**
         * Only Interrupted and SocketTimeout keep the last percentage; Socket and IO report 0. For
         * example, a stream interrupted at 42% reports 42, while a status error reports 0, and
         * UpdateService treats 0 as a reason to cancel its notification and stop.
         */
        protected void onFailure(FailureCode failureCode) {
            int progress = 0;
            if (failureCode == FailureCode.Interrupted) {
                progress = this.progress;
            }else if (failureCode == FailureCode.SocketTimeout){
                progress = this.progress;
            }
            listener.onFailure(progress);
        }

        /**
         * Copies the stream to localFilePath on the calling thread, then posts FINISH. Exceptions
         * become failure messages here instead of propagating, so run() does not see them.
         */
        void sendResponseMessage(final InputStream is) {
            FileOutputStream fos = null;
            try {
                byte [] buffer = new byte[4096];
                int read;
                fos = new FileOutputStream(localFilePath);
                // Each read returns up to 4096 bytes and returns -1 at end of stream, which ends
                // the loop.
                while ((read = is.read(buffer)) != -1) {
                    if (isDownloading) {
                        fos.write(buffer, 0, read);
                        completeSize += read;
                    }
                }
                sendFinishMessage();
            } catch (SocketException e) {
                sendFailureMessage(FailureCode.SocketTimeout);
            } catch (InterruptedIOException e) {
                sendFailureMessage(FailureCode.Interrupted);
            } catch (IOException e) {
                sendFailureMessage(FailureCode.IO);
            } finally {
                // Both streams are closed here whether the copy succeeded or not; a close error
                // posts an IO failure.
                try {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    sendFailureMessage(FailureCode.IO);
                }
            }
        }
    }

    /**
     * Socket comes from run() for any escaping exception; the other three come from the copy in
     * sendResponseMessage.
     */
    public enum FailureCode{
        Socket, SocketTimeout, IO, Interrupted
    }


    //ResponseBody
    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final ProgressListener progressListener;
        /**
         * Created lazily and cached, so repeated source() calls share one counting wrapper and the
         * running total is not restarted.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override public long contentLength() {
            return responseBody.contentLength();
        }

        @Override public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // Called after every read, including the one that exhausts the source;
                    // contentLength is -1 when the server sent no length.
                    progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }


    //接收响应体的下载进度
     interface ProgressListener {
        /**
         * Receives the cumulative byte count, the declared length (-1 if unknown) and whether the
         * source is exhausted.
         */
        void update(long bytesRead, long contentLength, boolean done);
    }

    private static class ProgressListenerImpl implements ProgressListener {

        private static final String TAG = "ProgressListenerImpl";

        DownloadResponseHandler handler;
        /**
         * Only used so the content length is logged once, on the first non-final update.
         */
        boolean firstUpdate = true;

        public ProgressListenerImpl(DownloadResponseHandler handler) {
            this.handler = handler;
        }

        @Override
        public void update(long totalBytes, long contentLength, boolean done) {
            if (done) {
                AppLogger.i(TAG, "completed");
                handler.sendFinishMessage();
            } else {
                if (firstUpdate) {
                    firstUpdate = false;
                    if (contentLength == -1) {
                        AppLogger.i(TAG, "content-length: unknown");
                    } else {
                        AppLogger.i(TAG, "content-length: " + contentLength);
                    }
                }

                // With an unknown length no percentage is sent, and the listener hears only start
                // and finish. The product is a long, and integer division truncates: 1,536,000 of
                // 3,072,000 bytes gives 50, and 2,999 of 3,000 gives 99.
                if (contentLength != -1) {
                    int percentage = (int) (100 * totalBytes / contentLength);
                    AppLogger.i(TAG, "done:" + percentage);
                    handler.sendProgressChangedMessage(percentage);
                }
            }
        }
    }
}
