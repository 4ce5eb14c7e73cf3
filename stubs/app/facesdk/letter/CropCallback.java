// Stand-in for the face SDK's ID-card image helper: writes the captured image to the upload file.
package app.facesdk.letter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.letter.FileUtil;

public class CropCallback {
    public static void crop(InputStream source, File target) throws IOException {
        FileUtil.copyStreamToFile(source, target);
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
