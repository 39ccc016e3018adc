/*
 * Stand-in for fm.liveswitch.android.ImageViewSink (LiveSwitch video SDK, commercial; no registry
 * serves it). Shows received video frames in a view. None are received: the view is a plain dark
 * frame.
 */
package fm.liveswitch.android;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import fm.liveswitch.ViewSink;

public class ImageViewSink extends ViewSink<FrameLayout> {
    private final FrameLayout view;

    public ImageViewSink(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        view.setContentDescription("Remote video");
    }

    @Override
    public FrameLayout getView() {
        return view;
    }
}
