// Stand-in for the camera library's FocusView: not served by the package registry, and a camera device
// cannot run under Robolectric. An empty FrameLayout that layouts can inflate.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FocusView extends FrameLayout {

    public FocusView(Context context) {
        super(context);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
