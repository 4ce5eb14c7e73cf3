/*
 * Checks at call time whether camera, storage-write, audio-record or any named permission is
 * granted.
 */
package app.letter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtil {

    public static boolean hasCameraPermission(Context context){
        return hasPermission(context, Manifest.permission.CAMERA);
    }

    public static boolean hasPermission(Context context, String permission){
        // checkCallingOrSelfPermission passes if either the current IPC caller or this app holds
        // the permission. Any result other than PERMISSION_GRANTED gives false.
        int result = context.checkCallingOrSelfPermission(permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(Context context){
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasAudioPermission(Context context){
        return hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }
}
