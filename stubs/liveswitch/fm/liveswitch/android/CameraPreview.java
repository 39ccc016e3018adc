/*
 * Stand-in for fm.liveswitch.android.CameraPreview (LiveSwitch video SDK, commercial; no registry
 * serves it). The view a camera source shows its frames in. No camera is opened: the view is a
 * plain dark frame.
 */
package fm.liveswitch.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import fm.liveswitch.LayoutScale;

public class CameraPreview {
    private final FrameLayout view;

    /** viewScale says how frames would fill the view; none are shown. */
    public CameraPreview(Context context, LayoutScale viewScale) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        view.setContentDescription("Camera preview");
    }

    public View getView() {
        return view;
    }
}
