// Stand-in for the ID-card camera's constants: the folder (under the app's files) that holds the crops.
package camera.ocr.support.constant;

public class Constant {
    public static final String IMAGE_DIR = "/IDCardCamera/";
}
