/*
 * Face-compare reply whose contents, inherited from TaskResponse, hold only a task_id.
 */
package net.belrerix.facesdk.sdk.http;

import java.io.Serializable;

public class RespFaceCompare extends TaskResponse implements Serializable {
}
