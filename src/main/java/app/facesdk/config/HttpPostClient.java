/*
 * Sends one HTTP request per call and hands the response body to a ResponseHandler: postJson
 * buffers it into a String, and postJsonToStream copies it into a caller's OutputStream. Both
 * store a handler in an instance field and pass it to sendRequest. sendRequest opens the
 * connection, applies contentType, method, timeouts and an optional SSLContext, and writes the
 * text body for any method other than GET. It passes the response to the handler only on status
 * 200. Stages and failures go to the optional ProgressListener, and the last status stays in
 * responseCode, so setters must be called before the request they should affect.
 */
package app.facesdk.config;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import net.belrerix.utils.LogUtil;

public class HttpPostClient {
    /**
     * Both values are in milliseconds. READ_TIMEOUT is set on every connection, and
     * postJsonToStream raises the read timeout after each chunk it receives.
     */
    public final int CONNECT_TIMEOUT = 5000;
    public final int READ_TIMEOUT = 5000;

    /**
     * sendRequest calls readResponse only for a 200 response, calls finish on every outcome once a
     * connection was opened, and leaves getResult for the caller to read afterwards.
     */
    public interface ResponseHandler<T> {
        void readResponse(InputStream inputStream, URLConnection conn);

        void finish();

        T getResult();
    }

    public ProgressListener progressListener;
    /**
     * Set as soon as a status arrives and before it is checked, so a non-200 reply stays visible
     * here even though the request returns false; it keeps its value across requests and is 0
     * before the first.
     */
    public int responseCode = 0;
    /**
     * Taken from the Content-Length header after a 200 body has been read; HttpURLConnection
     * reports -1 when the header is absent. Receive progress events read this field.
     */
    public int contentLength = 0;
    /**
     * Each postJson call replaces this handler, so the field only ever refers to the most recent
     * request.
     */
    public ResponseHandler<String> stringHandler;
    public ResponseHandler<OutputStream> outputHandler;
    public String contentType = "application/json; charset=UTF-8";  // 默认是json格式
    /**
     * sendRequest falls back to POST when this is empty, and only the exact string "GET" skips
     * writing a request body.
     */
    public String method = "POST";
    public SSLContext sslContext;

    public void setContentType(String t) {
        this.contentType = t;
    }

    public void setMethod(String m) {
        this.method = m;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setSslContext(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * @param url      server's url
     * @param jsonData that will be sent to server
     * @return null on error, or string of server's response
     */
    public String postJson(String url, String jsonData) {
        // Buffers the whole response in memory; result stays null unless readResponse runs to the
        // end, which makes a null return the failure signal.
        stringHandler = new ResponseHandler<String>() {
            private String result;
            private ByteArrayOutputStream outputStream;

            @Override
            public void readResponse(InputStream inputStream, URLConnection conn) {
                if (inputStream == null)
                    return;
                // Reads in 10 KB chunks until read reports no more data, emitting a receive
                // progress event after each chunk.
                byte[] buf = new byte[10240];
                int len = 0;
                int total = 0;
                outputStream = new ByteArrayOutputStream();
                try {
                    // An IOException mid-read fails the request, and the result stays null.
                    while ((len = inputStream.read(buf)) > 0) {
                        total += len;
                        if (getProgressListener() != null)
                            getProgressListener().onEvent(ProgressListener.EVENT_RECEIVE_PROGRESS, getContentLength(), total);
                        outputStream.write(buf, 0, len);
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // Decodes the bytes with the platform default charset, not the charset in the
                // response headers.
                result = outputStream.toString();
                LogUtil.getInstance().logInfo(String.format("receive data from server : %s", result));
            }

            @Override
            public void finish() {

            }

            @Override
            public String getResult() {
                return result;
            }
        };
        // The boolean from sendRequest is dropped; a failed request still leaves getResult null.
        sendRequest(url, jsonData, stringHandler, method);

        return this.stringHandler.getResult();
    }


    /**
     * @param url      server's url
     * @param jsonData that will be sent to server
     * @param out      stream that receives the server's response and is closed afterwards
     * @return false on error, true otherwise
     */
    public boolean postJsonToStream(String url, String jsonData, OutputStream out) {
        // Copies the response straight into out without holding it in memory; out is closed both
        // after reading and in finish, so it ends up closed even when no body was read.
        outputHandler = new ResponseHandler<OutputStream>() {

            @Override
            public void readResponse(InputStream inputStream, URLConnection conn) {
                if (inputStream == null)
                    return;
                // With a null out the body is never read, yet a 200 response still makes the call
                // return true.
                if (out == null)
                    return;
                byte[] buf = new byte[10240];
                int len = 0;
                int total = 0;
                int readTimeOut = 0;
                try {
                    while ((len = inputStream.read(buf)) > 0) {
                        // Sets the read timeout to 5000 ms times the chunks read so far, e.g.
                        // 15000 after three. The first read keeps the connection's READ_TIMEOUT.
                        readTimeOut += 5000;
                        conn.setReadTimeout(readTimeOut);
                        total += len;
                        if (getProgressListener() != null)
                            getProgressListener().onEvent(ProgressListener.EVENT_RECEIVE_PROGRESS, getContentLength(), total);
                        out.write(buf, 0, len);
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                } finally {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void finish() {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public OutputStream getResult() {
                return out;
            }
        };
        return sendRequest(url, jsonData, outputHandler, method);
    }

    /**
     * Returns true only when the status is 200 and the handler read the body without an exception.
     * Every other path reports EVENT_ERROR with the exception message and returns false. A null
     * handler returns false without any network activity.
     */
    private boolean sendRequest(String url, String jsonData, ResponseHandler responseHandler, String method) {
        if (responseHandler == null)
            return false;
        try {
            URL connectUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) connectUrl.openConnection();
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Connection", "Keep-Alive");
            // The HTTPS socket factory is replaced only when an SSLContext was set; otherwise the
            // connection keeps the platform default.
            if (connectUrl.getProtocol().equals("https")) {
                HttpsURLConnection httpsConnection = configureSsl(connection);
                if (httpsConnection != null)
                    connection = httpsConnection;
            }
            LogUtil.getInstance().logInfo("url:" + connectUrl.toString());
            LogUtil.getInstance().logInfo("Json Data Begin send:" + jsonData);
            LogUtil.getInstance().logInfo("Method:" + method);
            // Replacing the local method also makes the later GET check see "POST", so an empty
            // method always sends a body.
            if (TextUtils.isEmpty(method)) {
                method = "POST";
                connection.setRequestMethod(method);
            }
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.connect();
            // A non-GET request always opens the output stream, even when jsonData is empty; the
            // send events fire only when there is text to write.
            if (!method.equals("GET")) {
                OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());

                if (!TextUtils.isEmpty(jsonData)) {
                    if (progressListener != null) {
                        progressListener.onEvent(ProgressListener.EVENT_SEND_START);
                    }
                    LogUtil.getInstance().logInfo(String.format("Sending data:\n %s \n To \n %s", jsonData, url));
                    writer.write(jsonData);
                    if (progressListener != null) {
                        // Both progress arguments are the character count of jsonData, not the
                        // number of encoded bytes.
                        progressListener.onEvent(ProgressListener.EVENT_SEND_PROGRESS, jsonData.length(), jsonData.length());
                    }
                    writer.flush();
                    if (progressListener != null) {
                        progressListener.onEvent(ProgressListener.EVENT_SEND_END);
                    }
                }
                writer.close();
            }
            try {
                if (progressListener != null) {
                    progressListener.onEvent(ProgressListener.EVENT_WAIT_RESPONSE);
                }
                // Blocks until the status line arrives, within the read timeout set above.
                int responseCode = connection.getResponseCode();
                setResponseCode(responseCode);
                // Only 200 counts as success; codes such as 201 or 204 also go to the else branch.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    responseHandler.readResponse(inputStream, connection);
                    if (progressListener != null) {
                        progressListener.onEvent(ProgressListener.EVENT_RECEIVE_END);
                    }
                    contentLength = connection.getContentLength();
                    inputStream.close();
                } else {
                    // This plain Exception matches neither catch below, so the finally block runs
                    // first and the outer catch then reports it and returns false.
                    throw new Exception("服务器响应异常,HTTP 状态码：" + responseCode);
                }
            } catch (InterruptedIOException e) {
                e.printStackTrace();
                if (progressListener != null) {
                    progressListener.onEvent(ProgressListener.EVENT_ERROR, e.getMessage());
                }
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                if (progressListener != null) {
                    progressListener.onEvent(ProgressListener.EVENT_ERROR, e.getMessage());
                }
                return false;
            } finally {
                connection.disconnect();
                responseHandler.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (progressListener != null) {
                progressListener.onEvent(ProgressListener.EVENT_ERROR, e.getMessage());
            }
            return false;
        }
        return true;
    }

    /**
     * Returns null when no SSLContext is set, and the caller then keeps the original connection.
     * The cast is only reached for https URLs.
     */
    private HttpsURLConnection configureSsl(URLConnection uc) {
        if (sslContext == null)
            return null;
        HttpsURLConnection httpsConnection = (HttpsURLConnection) uc;
        httpsConnection.setSSLSocketFactory(sslContext.getSocketFactory());
        return httpsConnection;
    }

    private void setResponseCode(int code) {
        this.responseCode = code;
    }

    private ProgressListener getProgressListener() {
        return this.progressListener;
    }

    private int getContentLength() {
        return this.contentLength;
    }
}
