/*
 * Defines callback event codes for both HTTP helpers. In their calls, SEND_PROGRESS and
 * RECEIVE_PROGRESS pass a total and a running count as params, ERROR passes a message, and the
 * others pass nothing.
 */
package app.facesdk.config;

public interface ProgressListener {
    public final static int EVENT_SEND_START = 0x10001;
    public final static int EVENT_SEND_PROGRESS = 0x10002;
    public final static int EVENT_SEND_END = 0x10003;
    public final static int EVENT_WAIT_RESPONSE = 0x10004;
    public final static int EVENT_RECEIVE_PROGRESS = 0x10005;
    public final static int EVENT_RECEIVE_END = 0x10006;
    public final static int EVENT_ERROR = 0x10007;
    public final static int EVENT_RESERVED_1 = 0x10008;
    public final static int EVENT_RESERVED_2 = 0x10009;

    void onEvent(int eventID, Object... params);
}
