// Stand-in for the camera library's CameraView: not served by the package registry, and a camera device
// cannot run under Robolectric. An empty FrameLayout that layouts can inflate.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
