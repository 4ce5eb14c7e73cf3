/*
 * Camera fragment whose output file comes from the "VIDEO_STORE_PATH" fragment argument, which
 * onViewCreated reads into storePath and getOutputFile turns into a File. getViewId gives the base
 * class the preview view id, and CropListener defines the crop result and error callbacks.
 */
package sdk.face.impl.module.ImageHash.video;

import sdk.face.impl.module.camera.BitmapUtils;
import sdk.face.impl.module.camera.CameraFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

import net.belrerix.facesdk.sdk.R;

public class CropCallback extends CameraFragment implements BitmapUtils {
	public String storePath;

	/**
	 * onStateChanged has an empty default body, so an implementer only has to supply onCropped and
	 * onError.
	 */
	public interface CropListener {
		void onCropped(Bitmap croppedBitmap, Rect rectBitmap);

		void onError(String err, Exception cause);

		default void onStateChanged(boolean ready) {
		}
	}

	public CropCallback() {
	}

	@Override
	public File getOutputFile(Context context) {
		// Returns null before onViewCreated has run, and also when the argument was absent or
		// empty.
		if (TextUtils.isEmpty(storePath)) {
			return null;
		}
		return new File(storePath);
	}

	@Override
	public int getViewId() {
		return R.id.camera_preview;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The fragment must be created with an arguments bundle, because calling getString on a
		// null getArguments() throws a NullPointerException.
		this.storePath = getArguments().getString("VIDEO_STORE_PATH", null);
	}
}
