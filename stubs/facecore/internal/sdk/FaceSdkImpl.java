// Stand-in for the face SDK's implementation class, which the SDK's factory creates: the SDK's own face.sdk.impl.CropCallback does the work (its capture screens, and the face server through BelrerixFaceHttpManager).
package facecore.internal.sdk;

import face.sdk.impl.CropCallback;

public class FaceSdkImpl extends CropCallback {
}
