/*
 * Stand-in for fm.liveswitch.android.CameraSource (LiveSwitch video SDK, commercial; no registry
 * serves it). A video source reading a device camera into a preview. No camera is opened; it keeps
 * the chosen input (front or back) and its state.
 */
package fm.liveswitch.android;

import fm.liveswitch.SourceInput;
import fm.liveswitch.VideoConfig;
import fm.liveswitch.VideoSource;

public class CameraSource extends VideoSource {
    private static final SourceInput FRONT = new SourceInput("1", "Front camera");
    private static final SourceInput BACK = new SourceInput("0", "Back camera");

    /** The camera's frames would go to preview, captured as config asks; none are captured. */
    public CameraSource(CameraPreview preview, VideoConfig config) {
        super(FRONT);
    }

    public SourceInput getFrontInput() {
        return FRONT;
    }

    public SourceInput getBackInput() {
        return BACK;
    }
}
