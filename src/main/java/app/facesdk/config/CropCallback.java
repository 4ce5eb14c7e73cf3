/*
 * Manages a temporary file that receives a downloaded response body, and also carries the HTTP
 * status as a BaseResponse. The constructor fixes the file path. The other methods create, reopen
 * or delete the file at that path. Setting any status other than 200 deletes the file, so a caller
 * keeps a file only on success.
 */
package app.facesdk.config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropCallback  extends BaseResponse{

    public Integer httpCode;
    public String path;

    public CropCallback(String saveTempDirectory) {
        // The name is the current time in milliseconds plus ".temp", so two callbacks made in the
        // same millisecond for the same directory share one path.
        this.path = saveTempDirectory + File.separator +System.currentTimeMillis() + ".temp";
    }

    public void deleteTempFile(){
        if(this.path == null){
            return;
        }

        File file = new File(this.path);
        // If immediate deletion fails, the file is scheduled for removal when the JVM exits.
        if(!file.delete()){
            file.deleteOnExit();
        }
    }

    public File getOrCreateFile(){
        if(this.path == null){
            return null;
        }
        File file = new File(this.path);
        if(!file.exists()){
            try {
                // An existing file is reused as is. Only a missing one is created, and null is
                // returned if creation throws.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return file;
    }

    public String getPath(){
        return this.path;
    }

    public FileOutputStream openOutputStream(){
        if(this.path == null){
            return null;
        }

        File file = new File(this.path);
        // Any earlier file is removed first so the stream starts from a new, empty file. Null is
        // returned if the file cannot be created or opened.
        file.delete();
        boolean success = false;
        try {
            success = file.createNewFile();
        } catch (IOException e) {

        }
        if(!success){
            return null;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {

        }

        return fos;
    }

   @Override
   public Integer getHttpCode() {
        return httpCode;
    }

    // A failed response discards the temporary download file.
    @Override
    public void setHttpCode(Integer httpCode) {
        this.httpCode = httpCode;
        if(this.httpCode == 200){
            return;
        }
        this.deleteTempFile();
    }

}
