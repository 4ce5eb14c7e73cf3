/*
 * Carries an SDK error message. It extends Throwable directly, so catch (Exception e) does not
 * catch it.
 */
package net.belrerix.facesdk;

public class BelrerixFaceSDKException extends Throwable {

    public BelrerixFaceSDKException(String errMsg) {
        super(errMsg);
    }

}
