/*
 * Mutable value object holding four strings: a source path and name, and a destination path and
 * name. Each field has a getter and setter that read or write it unchanged, with no checks, so any
 * field may be null.
 */
package app.facesdk.core.base.model.crop;

public class CropInfo {
    public String srcPath;
    public String srcName;
    public String dstName;
    public String dstPath;

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getDstPath() {
        return dstPath;
    }

    public void setDstPath(String dstPath) {
        this.dstPath = dstPath;
    }

    public String getDstName() {
        return dstName;
    }

    public void setDstName(String dstName) {
        this.dstName = dstName;
    }
}
