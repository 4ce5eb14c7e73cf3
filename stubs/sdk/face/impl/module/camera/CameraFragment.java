// Stand-in for the face SDK's camera fragment: there is no camera here, so it is a plain fragment.
package sdk.face.impl.module.camera;

import android.app.Fragment;

public abstract class CameraFragment extends Fragment {
}
