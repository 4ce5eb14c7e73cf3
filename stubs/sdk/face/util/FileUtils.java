// Stand-in for the face SDK's file helper: hands on to app.letter.FileUtil.
package sdk.face.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.letter.FileUtil;

public class FileUtils {
    public static void copyToFile(InputStream input, File to) throws IOException {
        FileUtil.copyStreamToFile(input, to);
    }

    public static byte[] readFile(File file) {
        return FileUtil.readFileBytes(file);
    }
}
