/*
 * Static helpers for saving bitmaps, copying streams and assets, deleting file trees, and reading
 * files into bytes or Base64. copyAssetToFile opens an asset and passes it to copyStreamToFile,
 * which drains it through copyStream and closes both streams. The asset and read helpers catch
 * errors and signal failure with false, null or partial data, while the save and copy helpers
 * throw to the caller.
 */
package app.letter;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

//
// 多处复用的文件工具方法
//
public class FileUtil{

    /**
     * Picks PNG only when the path ends in ".png", ignoring case, and JPEG otherwise. Quality 100
     * is the highest setting, and PNG, being lossless, ignores it.
     */
    public static void saveBitmap(Bitmap bmp, File to) throws Exception {
        try (FileOutputStream fout = new FileOutputStream(to)) {
            Bitmap.CompressFormat fmt = Bitmap.CompressFormat.JPEG;
            if (to.getAbsolutePath().toLowerCase().endsWith(".png")) {
                fmt = Bitmap.CompressFormat.PNG;
            }
            bmp.compress(fmt, 100, fout);
        }
    }

    /**
     * Children are deleted first because File.delete only removes empty directories. The boolean
     * results from delete are ignored.
     */
    public static void deleteRecursively(File f) {
        if (f.isDirectory()) {
            for (File sub : f.listFiles()) {
                deleteRecursively(sub);
            }
        }
        f.delete();
    }

    public static void copyStreamToFile(InputStream input, File to) throws IOException {
        // Listing the caller's stream in the try header closes it as well, so callers hand over
        // ownership of the input.
        try (InputStream in = input; FileOutputStream out = new FileOutputStream(to)) {
            copyStream(in, out);
            out.flush();
        }
    }

    public static void copyStream(InputStream input, OutputStream out) throws IOException {
        // Copies in 1 KB chunks until read returns -1. The output is neither flushed nor closed
        // here.
        byte[] buffer = new byte[1024];
        int len;
        while ((len = input.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    public static boolean assetExists(Context c, String file) {
        boolean result = false;
        try {
            // Only the root of the assets folder is listed, so a name inside a subfolder is not
            // found. A listing error gives false.
            List<String> names = Arrays.asList(c.getResources().getAssets().list(""));
            if (names.contains(file)) {
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean copyAssetToFile(Context c, String assetFile, File toFile, boolean overwrite) {
        boolean result = false;
        // An existing target is left untouched and reported as false unless overwrite is set.
        if (toFile.exists() && !overwrite) {
            return false;
        }
        try {
            List<String> names = Arrays.asList(c.getResources().getAssets().list(""));
            if (names.contains(assetFile)) {
                toFile.createNewFile();
                // The opened asset stream is closed by copyStreamToFile.
                copyStreamToFile(c.getAssets().open(assetFile), toFile);
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 文件转base64字符串
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file length. For example, a 3000-byte file gives a
            // 4000-character Base64 string. Any exception leaves the result null.
            byte[] bytes =  new byte[(int)file.length()];
            in.read(bytes);
            base64 = Base64.getEncoder().encodeToString(bytes);
            System.out.println("将文件[" + file.getAbsolutePath() + "]转base64字符串:" + base64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return base64;
    }

    /**
     * Always writes JPEG, whatever the file extension, unlike saveBitmap.
     */
    public static void saveJpeg(Bitmap myBitmap, File tempFile) throws Exception{
        FileOutputStream out = null;
        try{
            out = new FileOutputStream(tempFile);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取文件字节，相对安全
     * @param file 目标文件
     */
    public static byte[] readFileBytes(File file){
        // A null or missing file gives null. A read error instead returns the bytes read so far,
        // so an empty array is not the same as null.
        if(file == null || !file.exists()){
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream input = new FileInputStream(file)) {
            byte[] buffer = new byte[20 * 1024];
            int len;
            // The loop ends when read returns 0 or -1.
            while ((len = input.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // 出错时返回已读取的部分
        }
        return out.toByteArray();
    }
}
