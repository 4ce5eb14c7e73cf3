/*
 * Logs each HTTP exchange for an OkHttp client. intercept prints the request's URL, method,
 * headers (with any accessToken value masked) and body, then proceeds and prints the response
 * code, headers and body. Response bodies that isText accepts are read fully into a string, passed
 * through decodeUnicode so backslash-u escapes print as characters, and attached again as a new
 * body so later readers still get it. Bodies that are absent or not text are logged as empty, and
 * the response is returned untouched. Failures while logging are caught and logged, not thrown.
 */
package com.telravik.server.data;

import com.braneria.android.logger.AppLogger;
import com.braneria.util.GsonHelper;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggerInterceptor implements Interceptor {
    private static final String TAG = "LoggerInterceptor";
    private static final String TAG2 = "request";
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public LoggerInterceptor() {}

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is logged before it is sent, so it still appears in the log when proceed
        // throws.
        Request request = chain.request();
        printRequest(request);

        Response response = chain.proceed(request);

        ResponseBody body = response.body();
        String bodyString = "";
        int code = response.code();
        Headers headers = response.headers();
        MediaType mediaType = body == null ? null : body.contentType();
        if (body == null) {
            bodyString = "";
        } else if (!isText(mediaType)) {
            printResponse(bodyString, headers, code);
            return response;
        } else {
            // string() reads the whole body and closes it, which is why a replacement body is
            // built from the text below.
            bodyString = body.string();
        }
        printResponse(bodyString, headers, code);

        // The new body keeps the original media type; without it the caller would find the body
        // already consumed.
        ResponseBody newBody = ResponseBody.create(mediaType, bodyString);

        return response.newBuilder().body(newBody).build();
    }

    private void printResponse(String bodyString, Headers headers, int code) {
        try {
            AppLogger.i(TAG, "response code:" + code);
            // decodeUnicode throws on a malformed escape or a trailing backslash; the catch below
            // logs that instead of failing the call.
            AppLogger.i(TAG2, "body:" + decodeUnicode(bodyString));
            AppLogger.i(TAG, "headers:" + headers);
        }catch (Exception e){
            AppLogger.e(TAG, e);
        }
    }

    private void printRequest(Request request) {
        AppLogger.d(TAG2, "url:" + request.url());
        AppLogger.i(TAG, "method:" + request.method());
        // keep the access token out of the log
        Headers requestHeaders = request.headers();
        // Only the copy used for logging is masked; the request that is actually sent keeps its
        // real token.
        if (requestHeaders.get("accessToken") != null) {
            requestHeaders = requestHeaders.newBuilder().set("accessToken", "***").build();
        }
        AppLogger.i(TAG, "headers:" + requestHeaders);
        // The body is written into an in-memory buffer so it can be printed; an exception from
        // writeTo is caught and logged at info level.
        Buffer sink = new Buffer();
        try {
            RequestBody body = request.body();
            if (body != null) {
                body.writeTo(sink);
                AppLogger.i(TAG2, "body:" + sink.readByteString().toString());
                AppLogger.i(TAG2, "body:" + GsonHelper.toJson(body));
            }
        } catch (Exception e) {
            AppLogger.i(TAG, e);
        }
    }


    /**
     * Treats any "text" type or a subtype containing json or xml as printable, e.g.
     * "application/json" and "text/html" are true, "image/png" and a null type are false.
     */
    private static boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml");
    }

    /**
     * Rewrites backslash escapes as real characters: backslash-u plus four hex digits becomes that
     * UTF-16 unit, and t, r, n and f become tab, carriage return, newline and form feed.
     */
    private static String decodeUnicode(String oriStr) {
        int len = oriStr.length();
        StringBuilder outBuffer = new StringBuilder(len);

        for (int x = 0; x < len; ) {
            char aChar = oriStr.charAt(x++);

            if (aChar == '\\') {
                aChar = oriStr.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;

                    for (int i = 0; i < 4; i++) {
                        aChar = oriStr.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Each hex digit shifts the value left four bits and adds the
                                // digit, e.g. digits 0, 0, 4, 1 give 0x41, which is appended as
                                // 'A'.
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                // Any non-hex character among the four digits aborts the whole
                                // decode with this exception.
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char) value);
                } else {
                    // Any other escaped character, such as a quote or a second backslash, is kept
                    // and the backslash before it is dropped.
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }

}
