// Stand-in for the face SDK's ID-number check: hands on to app.face.core.internal.util.ImageHash.
package face.sdk.impl.internal.common;

public class ImageHash {
    public static boolean isValidIdNumber(String id) {
        return app.face.core.internal.util.ImageHash.isValidId(id);
    }
}
