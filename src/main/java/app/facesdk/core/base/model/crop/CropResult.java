/*
 * Mutable value object holding six path and name strings: image path, image name, thumbnail,
 * cache, result and crop paths. Each field is public and also has a plain getter and setter that
 * store or return it as given. Unset fields stay null, and nothing checks that a path exists.
 */
package app.facesdk.core.base.model.crop;

public class CropResult {
    public String imagePath;
    public String imageName;
    public String thumbPath;
    public String cachePath;
    public String resultPath;
    public String cropPath;

    public String getResultPath() {
        return resultPath;
    }

    public void setResultPath(String resultPath) {
        this.resultPath = resultPath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }
}
