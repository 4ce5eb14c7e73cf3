package net.belrerix.facesdk;

/**
 * 回调。
 *
 * @param <T> 回调数据类型
 */
public interface BelrerixFaceSDKCallback<T> {

    /**
     * SDK回调。
     *
     * @param errorCode    错误码
     * @param errorMessage 错误消息
     * @param exception    异常
     * @param t            回调数据
     */
    void onSdkComplete(final int errorCode, final String errorMessage, final Exception exception, final T t);

}
