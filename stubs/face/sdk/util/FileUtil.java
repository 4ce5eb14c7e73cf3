// Stand-in for the face SDK's file helper: hands on to app.letter.FileUtil.
package face.sdk.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    public static void writeToFile(InputStream input, File to) throws IOException {
        app.letter.FileUtil.copyStreamToFile(input, to);
    }
}
