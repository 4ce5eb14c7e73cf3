/*
 * Exception carrying a numeric code, with helpers that tell whether a throwable or a code is one
 * of the network-failure codes.
 */
package com.telravik.server.data.rx;

public class ApiException extends Exception {
    public static final int ERROR_NETWORK = 404;
    public static final String ERROR_NETWORK_MSG = "平台维护中，请稍后再试!";
    public static final int TIME_OUT_NETWORK = 408;
    public static final String TIME_OUT_NETWORK_MSG = "当前没有网络，确保正常联网后再使用!";
    public static final int NO_NETWORK = 505;
    public static final String NO_NETWORK_MSG = "当前没有网络，确保正常联网后再使用!";
    public static final int SERVE_ERROR = 403;
    private static final long serialVersionUID = -8971734539242683402L;
    public int code;

    /**
     * False for any throwable that is not an ApiException.
     */
    public static boolean isError(Throwable ex){
        return ex instanceof ApiException && isError(((ApiException) ex).code);
    }

    /**
     * Only 505, 408 and 404 count; SERVE_ERROR (403) gives false.
     */
    public static boolean isError(int code){
        return code == NO_NETWORK || code == TIME_OUT_NETWORK || code == ERROR_NETWORK;
    }

    public ApiException(int code) {
        this.code = code;
    }

    public ApiException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }

    public ApiException(String detailMessage, Throwable throwable, int code) {
        super(detailMessage, throwable);
        this.code = code;
    }

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
