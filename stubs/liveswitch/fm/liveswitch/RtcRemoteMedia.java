/*
 * Stand-in for fm.liveswitch.RtcRemoteMedia (LiveSwitch video SDK, commercial; no registry serves
 * it). The audio and video received from one remote party or from the media server: a view from
 * the subclass's view sink and a playback volume. Nothing is received.
 */
package fm.liveswitch;

import java.util.UUID;

public abstract class RtcRemoteMedia<TView> {
    private final String id = UUID.randomUUID().toString();
    private final boolean disableVideo;
    private ViewSink<TView> viewSink;
    private volatile double audioVolume = 1.0;

    /**
     * No audio is played, so disableAudio and aecContext (which pairs this playback with the
     * local capture) change nothing.
     */
    protected RtcRemoteMedia(boolean disableAudio, boolean disableVideo, AecContext aecContext) {
        this.disableVideo = disableVideo;
    }

    protected abstract ViewSink<TView> createViewSink();

    protected void initialize() {
        if (!disableVideo) {
            viewSink = createViewSink();
        }
    }

    public String getId() {
        return id;
    }

    public TView getView() {
        return viewSink == null ? null : viewSink.getView();
    }

    /** From 0.0 (silent) to 1.0. */
    public double getAudioVolume() {
        return audioVolume;
    }

    public void setAudioVolume(double audioVolume) {
        this.audioVolume = audioVolume;
    }
}
