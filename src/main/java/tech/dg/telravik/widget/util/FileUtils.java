package tech.dg.telravik.widget.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * Deletes the files of the folder older than the given number of days and returns the names
     * of those kept.
     */
    public static List<String> getAllDataFileName(String dirPath, long days) {
        List<String> names = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return names;
        }
        long oldest = System.currentTimeMillis() - days * 24 * 60 * 60 * 1000;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest) {
                file.delete();
            } else {
                names.add(file.getName());
            }
        }
        return names;
    }
}
