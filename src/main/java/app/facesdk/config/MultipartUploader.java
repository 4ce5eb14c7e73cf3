/*
 * Uploads a multipart/form-data POST made of named parts queued through addPart. Each part holds a
 * String, Integer, File, byte[] or JSONObject value tagged with its Class. upload first computes
 * the exact body size with computeContentLength and fixes it on the connection. It then pops and
 * writes each part between boundary lines, closes the body, and reads the response as a UTF-8
 * String. The size calculation and the writing loop must produce identical byte counts for every
 * part type, because the connection accepts no body of any other size. Progress and errors go to
 * the optional ProgressListener.
 */
package app.facesdk.config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Stack;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import net.belrerix.utils.LogUtil;

import org.json.JSONObject;

public class MultipartUploader {
    /**
     * Every boundary line, header line and part body ends with CRLF, and the byte counts in
     * computeContentLength assume this two-byte terminator.
     */
    public final String LINE_END = "\r\n";
    public final String BOUNDARY_PREFIX = "--";

    /**
     * Set from the response once the body has been sent; a failure before that point leaves the
     * previous value in place.
     */
    public int responseCode = 0;
    public final int CONNECT_TIMEOUT = 5000;

    /**
     * Kept as a field so the send phase and the response phase of upload use the same connection;
     * it is reset to null after the response is read.
     */
    public HttpURLConnection connection = null;
    public ProgressListener progressListener;
    /**
     * A stack, so upload sends parts in the reverse of the order they were added, and it is empty
     * after a complete upload.
     */
    public Stack<FormPart> parts;
    /**
     * Taken from the response's Content-Length header, which HttpURLConnection reports as -1 when
     * it is absent.
     */
    public int contentLength;
    public SSLContext sslContext;

    /**
     * Returns the number of bytes written so the caller can add it to its progress totals. A
     * failed write is printed and counts as 0 bytes instead of stopping the upload.
     */
    private int writeBytes(OutputStream outputStream, String s) {
        try {
            outputStream.write(s.getBytes());
            return s.getBytes().length;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * URL-encodes the JSON text as UTF-8, so {"a":1} becomes %7B%22a%22%3A1%7D, 17 ASCII bytes.
     * Every Java platform must support UTF-8, so the checked exception is rethrown as unchecked.
     */
    private static String encodeJsonPart(Object value) {
        try {
            return URLEncoder.encode(value.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds, for each part with a non-null value, its header text, its value bytes and a trailing
     * CRLF, then the closing delimiter. For example, an Integer part named "id" with value 42 and
     * a boundary of length B takes B+4 for the boundary line, 44 for the disposition line, 2 for
     * the blank line, 2 for "42" and 2 for the tail, which is B+54 in all.
     */
    private long computeContentLength(String boundary) {
        int len = 0;
        long contentLen = 0;
        Object value = null;
        // Reads the stack by index without popping, so the parts stay queued for upload; the sum
        // does not depend on their order.
        for (int i = 0, count = parts.size(); i < count; i++) {
            FormPart part = parts.get(i);
            if (FormPart.getValue(part) == null)
                continue;

            if (FormPart.getType(part).equals(String.class)) {
                value = FormPart.getValue(part);
                String partHead = BOUNDARY_PREFIX + boundary + LINE_END;
                partHead += "Content-Disposition: form-data; name=\"" + FormPart.getName(part) + "\";" + LINE_END;
                partHead += LINE_END;
                String partTail = LINE_END;

                // Counts UTF-8 bytes, not characters, so a value such as "é" adds 2, matching the
                // bytes upload writes for a String part.
                contentLen += ((String) value).getBytes(StandardCharsets.UTF_8).length;
                len = (partHead + partTail).getBytes().length;
                contentLen += len;
            } else if (FormPart.getType(part).equals(Integer.class)) {
                value = FormPart.getValue(part);
                String partHead = BOUNDARY_PREFIX + boundary + LINE_END;
                partHead += "Content-Disposition: form-data; name=\"" + FormPart.getName(part) + "\";" + LINE_END;
                partHead += LINE_END;
                String partTail = LINE_END;

                contentLen += ((Integer) value).toString().getBytes().length;
                len = (partHead + partTail).getBytes().length;
                contentLen += len;
            } else if (FormPart.getType(part).equals(File.class)) {
                File file = (File) FormPart.getValue(part);
                String partHead = BOUNDARY_PREFIX + boundary + LINE_END;
                partHead += "Content-Disposition: form-data; name=\"" + FormPart.getName(part) + "\"" + ";filename=\"" + file.getName() + "\"" + LINE_END;
                partHead += "Content-Type: application/octet-stream" + LINE_END;
                partHead += LINE_END;
                String partTail = LINE_END;

                // The file's size on disk is counted, so the file must not change between this
                // call and the upload.
                contentLen += file.length();
                len = (partHead + partTail).getBytes().length;
                contentLen += len;
            } else if (FormPart.getType(part).equals(byte[].class)) {
                byte[] octet = (byte[]) FormPart.getValue(part);
                String partHead = BOUNDARY_PREFIX + boundary + LINE_END;
                partHead += "Content-Disposition: form-data; name=\"" + FormPart.getName(part) + "\"" + ";filename=\"OctetData\"" + LINE_END;
                partHead += "Content-Type: application/octet-stream" + LINE_END;
                partHead += LINE_END;
                String partTail = LINE_END;

                contentLen += octet.length;
                len = (partHead + partTail).getBytes().length;
                contentLen += len;
            } else if (FormPart.getType(part).equals(JSONObject.class)) {
                value = FormPart.getValue(part);
                String partHead = BOUNDARY_PREFIX + boundary + LINE_END;
                // JSON parts carry no name attribute, and upload writes this exact header line.
                partHead += "Content-Disposition: form-data;" + LINE_END;
                partHead += LINE_END;
                String partTail = LINE_END;

                contentLen += encodeJsonPart(value).getBytes().length;
                len = (partHead + partTail).getBytes().length;
                contentLen += len;
            }
        }
        // The closing delimiter is the boundary with "--" on both sides, followed by CRLF: B+6
        // bytes.
        String tailer = BOUNDARY_PREFIX + boundary + BOUNDARY_PREFIX + LINE_END;
        contentLen += tailer.getBytes().length;

        return contentLen;
    }

    /**
     * The Class argument ties the value's static type to the tag that upload and
     * computeContentLength match by exact equality. A tag other than String, Integer, File, byte[]
     * or JSONObject is skipped by both.
     */
    public static <T> FormPart createFormPart(String name, T value, Class<T> type) {
        FormPart part = new FormPart();
        part.setType(type);
        part.setValue(value);
        part.setName(name);
        return part;
    }

    private HttpsURLConnection configureSsl(URLConnection uc) {
        if (sslContext == null)
            return null;
        HttpsURLConnection httpsConnection = (HttpsURLConnection) uc;
        httpsConnection.setSSLSocketFactory(sslContext.getSocketFactory());
        return httpsConnection;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public MultipartUploader() {
        this.connection = null;
    }

    /**
     * Creates the stack on first use and logs the value's toString before queuing the part.
     */
    public void addPart(FormPart part) {
        if (parts == null)
            parts = new Stack<>();
        LogUtil.getInstance().logInfo(String.format("beSendData : %s = %s", FormPart.getName(part), (FormPart.getValue(part) != null ? FormPart.getValue(part).toString() : "null")));
        parts.push(part);
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setSslContext(SSLContext ctx) {
        this.sslContext = ctx;
    }

    /**
     * Returns the response body, or null when sending fails or the response cannot be read. Any
     * connection left from an earlier call is dropped first.
     */
    public String upload(String url) {
        if (this.connection != null) {
            this.connection.disconnect();
            this.connection = null;
        }

        // The boundary is the millisecond clock appended to twelve dashes, and every separator
        // line in the body adds the two-dash prefix.
        String BOUNDARY = "------------" + System.currentTimeMillis();
        int totalLen;
        int sendLen = 0;
        try {
            URL urlConn = new URL(url);
            this.connection = (HttpURLConnection) urlConn.openConnection();
            if (urlConn.getProtocol().equals("https")) {
                HttpsURLConnection httpsConnection = configureSsl(this.connection);
                if (httpsConnection != null)
                    this.connection = httpsConnection;
            }
            // Computed before any byte is written, because fixed-length streaming mode must know
            // the body size in advance and rejects a body of any other length.
            totalLen = (int) computeContentLength(BOUNDARY);

            this.connection.setFixedLengthStreamingMode(totalLen);
            this.connection.setConnectTimeout(CONNECT_TIMEOUT);
            this.connection.setDoInput(true);
            this.connection.setDoOutput(true);
            this.connection.setUseCaches(false);
            this.connection.setRequestMethod("POST");
            this.connection.setRequestProperty("Connection", "Keep-Alive");
            this.connection.setRequestProperty("Accept-Encoding", "utf-8");
            this.connection.setRequestProperty("Accept-Ranges", "bytes");
            this.connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
            LogUtil.getInstance().logInfo("url:" + urlConn.toString());
            LogUtil.getInstance().logInfo("Data Begin send: Multipart/form-data");
            LogUtil.getInstance().logInfo("Method: POST");

            // Getting the output stream opens the connection, so a ConnectException surfaces here.
            OutputStream outputStream = this.connection.getOutputStream();
            if (progressListener != null)
                progressListener.onEvent(ProgressListener.EVENT_SEND_START);
            // Popping consumes the queue. A failure partway through leaves the remaining parts
            // queued for the next upload.
            while (!parts.empty()) {
                int partHeadLen = 0;
                InputStream inputStream = null;
                Object value = null;
                FormPart part = parts.pop();
                // Null values are skipped here just as they are in computeContentLength, which
                // keeps the two byte totals equal.
                if (FormPart.getValue(part) == null)
                    continue;

                if (FormPart.getType(part).equals(String.class)) {
                    value = FormPart.getValue(part);
                    partHeadLen += writeBytes(outputStream, BOUNDARY_PREFIX + BOUNDARY + LINE_END);
                    partHeadLen += writeBytes(outputStream, "Content-Disposition: form-data; name=\"" + FormPart.getName(part) + "\";" + LINE_END);
                    inputStream = new ByteArrayInputStream(((String) value).getBytes("utf-8"));
                } else if (FormPart.getType(part).equals(Integer.class)) {
                    value = FormPart.getValue(part);
                    partHeadLen += writeBytes(outputStream, BOUNDARY_PREFIX + BOUNDARY + LINE_END);
                    partHeadLen += writeBytes(outputStream, "Content-Disposition: form-data; name=\"" + FormPart.getName(part) + "\";" + LINE_END);
                    inputStream = new ByteArrayInputStream(((Integer) value).toString().getBytes("utf-8"));
                } else if (FormPart.getType(part).equals(File.class)) {
                    File file = (File) FormPart.getValue(part);
                    partHeadLen += writeBytes(outputStream, BOUNDARY_PREFIX + BOUNDARY + LINE_END);
                    partHeadLen += writeBytes(outputStream, "Content-Disposition: form-data; name=\"" + FormPart.getName(part) + "\"" + ";filename=\"" + file.getName() + "\"" + LINE_END);
                    partHeadLen += writeBytes(outputStream, "Content-Type: application/octet-stream" + LINE_END);
                    inputStream = new FileInputStream(file);
                } else if (FormPart.getType(part).equals(JSONObject.class)) {
                    value = FormPart.getValue(part);
                    partHeadLen += writeBytes(outputStream, BOUNDARY_PREFIX + BOUNDARY + LINE_END);
                    partHeadLen += writeBytes(outputStream, "Content-Disposition: form-data;" + LINE_END);
                    String param = encodeJsonPart(value);
                    inputStream = new ByteArrayInputStream(param.getBytes());
                } else if (FormPart.getType(part).equals(byte[].class)) {
                    value = FormPart.getValue(part);
                    partHeadLen += writeBytes(outputStream, BOUNDARY_PREFIX + BOUNDARY + LINE_END);
                    partHeadLen += writeBytes(outputStream, "Content-Disposition: form-data; name=\"" + FormPart.getName(part) + "\"" + ";filename=\"octetData\"" + LINE_END);
                    partHeadLen += writeBytes(outputStream, "Content-Type: application/octet-stream" + LINE_END);
                    inputStream = new ByteArrayInputStream((byte[]) value);
                } else {
                    continue;
                }

                // The blank line ends the part's headers; partHeadLen then counts the part's whole
                // size so far.
                partHeadLen += writeBytes(outputStream, LINE_END);
                byte[] data = new byte[1024];
                int len;

                // Progress is reported as the total body size against the bytes written so far,
                // first after the headers and then after each 1 KB chunk.
                if (progressListener != null)
                    progressListener.onEvent(ProgressListener.EVENT_SEND_PROGRESS, totalLen, sendLen + partHeadLen);

                try {
                    while ((len = inputStream.read(data)) > 0) {
                        partHeadLen += len;
                        outputStream.write(data, 0, len);

                        if (progressListener != null)
                            progressListener.onEvent(ProgressListener.EVENT_SEND_PROGRESS, totalLen, sendLen + partHeadLen);
                    }
                } finally {
                    // Closes the part's source stream, including a file opened above, even when a
                    // write fails.
                    inputStream.close();
                }

                partHeadLen += writeBytes(outputStream, LINE_END);
                sendLen += partHeadLen;
            }
            // The closing delimiter completes exactly the byte count fixed on the connection.
            sendLen += writeBytes(outputStream, BOUNDARY_PREFIX + BOUNDARY + BOUNDARY_PREFIX + LINE_END);
            if (progressListener != null)
                progressListener.onEvent(ProgressListener.EVENT_SEND_PROGRESS, totalLen, sendLen);

            outputStream.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (this.connection != null)
                this.connection.disconnect();
            if (progressListener != null)
                progressListener.onEvent(ProgressListener.EVENT_ERROR, e.getMessage());
            return null;
        } catch (ConnectException e) {
            e.printStackTrace();
            this.connection.disconnect();
            if (progressListener != null)
                progressListener.onEvent(ProgressListener.EVENT_ERROR, e.getMessage());
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            this.connection.disconnect();
            if (progressListener != null)
                progressListener.onEvent(ProgressListener.EVENT_ERROR, e.getMessage());
            return null;
        }

        if (progressListener != null)
            progressListener.onEvent(ProgressListener.EVENT_SEND_END);

        if (progressListener != null)
            progressListener.onEvent(ProgressListener.EVENT_WAIT_RESPONSE);

        String res = null;
        //读取服务器返回的信息
        try {
            // Waits for the server's status after the body has been closed.
            this.responseCode = this.connection.getResponseCode();
            this.contentLength = this.connection.getContentLength();
            byte[] buf = new byte[1024];
            int len = 0;
            // HttpURLConnection throws an IOException here for error statuses, so res stays null
            // while responseCode still holds the status.
            InputStream inputStream = this.connection.getInputStream();

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
                if (progressListener != null)
                    progressListener.onEvent(ProgressListener.EVENT_RECEIVE_PROGRESS, totalLen, sendLen);
            }
            // The whole response is buffered and decoded as UTF-8.
            res = new String(outputStream.toByteArray(), "utf-8");
            if (progressListener != null)
                progressListener.onEvent(ProgressListener.EVENT_RECEIVE_END);
            outputStream.close();
            inputStream.close();

            LogUtil.getInstance().logInfo("response:" + res);
        } catch (IOException e) {
            e.printStackTrace();
            if (progressListener != null)
                progressListener.onEvent(ProgressListener.EVENT_ERROR, e.getMessage());
        } finally {
            // Always releases the connection and clears the field, so the next upload starts
            // without a connection.
            this.connection.disconnect();
            this.connection = null;
        }
        return res;
    }

    /**
     * Holds one form field: its name, its value and the Class tag that selects how
     * computeContentLength and upload encode it.
     */
    public static class FormPart {
        public String name;
        public Class<?> type;
        public Object value;

        public void setType(Class<?> type) {
            this.type = type;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static String getName(FormPart part) {
            return part.name;
        }

        public static Object getValue(FormPart part) {
            return part.value;
        }

        /**
         * Returns a raw Class so callers can compare it against the class literals without generic
         * casts.
         */
        public static Class getType(FormPart part) {
            return part.type;
        }
    }
}
