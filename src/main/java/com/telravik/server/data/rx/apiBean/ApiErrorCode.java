/*
 * Holds the shared numeric result codes that the response beans use for success, missing
 * permission and locally created errors.
 */
package com.telravik.server.data.rx.apiBean;

 class ApiErrorCode {
    static final int CODE_SUCCESS = 0;
    static final int CODE_NO_PERMISSION = 3;
    static final int ERROR_APP = -10080;
    public static final int ERROR_NET_CONNET = -10090;
    public static final int ERROR_TOKEN_OVERDUE = -4;
}
