package tech.dg.telravik.util;

import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

public class Base64Utils {

    /**
     * Decodes the Base64 text into MyDownload/fileName on external storage, replacing any earlier
     * file. Returns false when the text is not Base64 or the file can't be written.
     */
    public static boolean decoderBase64File(String base64Code, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "MyDownload");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(Base64.decode(base64Code, Base64.DEFAULT));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
