// Stand-in for the ID-card camera's file helper.
package camera.ocr.support.utils;

import java.io.File;

public class FileUtils {
    public static boolean ensureDirExists(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
