// Stand-in for the face SDK's asset helper: hands on to app.letter.FileUtil.
package app.faceverify.assets;

import android.content.Context;

import java.io.File;

import app.letter.FileUtil;

public class AssetUtils {
    public static boolean assetExists(Context context, String name) {
        return FileUtil.assetExists(context, name);
    }

    public static boolean copyAsset(Context context, String name, File to, boolean overwrite) {
        return FileUtil.copyAssetToFile(context, name, to, overwrite);
    }
}
