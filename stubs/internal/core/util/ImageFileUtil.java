// Stand-in for the face SDK's image file helper: hands on to app.letter.FileUtil.
package internal.core.util;

import android.graphics.Bitmap;

import java.io.File;

import app.letter.FileUtil;

public class ImageFileUtil {
    public static void saveBitmap(Bitmap bitmap, File file) throws Exception {
        FileUtil.saveJpeg(bitmap, file);
    }

    public static String encodeFile(File file) {
        return FileUtil.fileToBase64(file);
    }

    public static byte[] readBytes(File file) {
        return FileUtil.readFileBytes(file);
    }
}
