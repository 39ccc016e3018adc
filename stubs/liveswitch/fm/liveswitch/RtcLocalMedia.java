/*
 * Stand-in for fm.liveswitch.RtcLocalMedia (LiveSwitch video SDK, commercial; no registry serves
 * it). The local audio and video of a call: its sources, its preview view and its VP8 encoder,
 * made by the subclass's create methods in initialize. Nothing is captured or encoded.
 */
package fm.liveswitch;

import java.util.UUID;

public abstract class RtcLocalMedia<TView> {
    private final String id = UUID.randomUUID().toString();
    private final boolean disableAudio;
    private final boolean disableVideo;
    private AudioSource audioSource;
    private VideoSource videoSource;
    private ViewSink<TView> viewSink;
    private fm.liveswitch.vp8.Encoder vp8Encoder;
    private volatile boolean audioMuted;

    /** aecContext pairs this capture with the remote playback; there is no audio to pair. */
    protected RtcLocalMedia(boolean disableAudio, boolean disableVideo, AecContext aecContext) {
        this.disableAudio = disableAudio;
        this.disableVideo = disableVideo;
    }

    protected abstract AudioSource createAudioSource();

    protected abstract VideoSource createVideoSource();

    protected abstract ViewSink<TView> createViewSink();

    protected abstract fm.liveswitch.vp8.Encoder createVp8Encoder();

    /** Makes the sources, the view sink and the encoder the media was not told to leave out. */
    protected void initialize() {
        if (!disableAudio) {
            audioSource = createAudioSource();
        }
        if (!disableVideo) {
            videoSource = createVideoSource();
            viewSink = createViewSink();
            vp8Encoder = createVp8Encoder();
        }
    }

    public String getId() {
        return id;
    }

    public TView getView() {
        return viewSink == null ? null : viewSink.getView();
    }

    public AudioSource getAudioSource() {
        return audioSource;
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    public fm.liveswitch.vp8.Encoder getVp8Encoder() {
        return vp8Encoder;
    }

    public boolean getAudioMuted() {
        return audioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    /** Starts the sources; resolves with this media. */
    public Future<RtcLocalMedia<TView>> start() {
        Exception error = null;
        if (audioSource != null) {
            error = audioSource.start().getException();
        }
        if (error == null && videoSource != null) {
            error = videoSource.start().getException();
        }
        return error == null ? Promise.resolveNow(this) : Promise.rejectNow(error);
    }

    /** Stops the sources; resolves with this media. */
    public Future<RtcLocalMedia<TView>> stop() {
        if (audioSource != null) {
            audioSource.stop();
        }
        if (videoSource != null) {
            videoSource.stop();
        }
        return Promise.resolveNow(this);
    }

    public void destroy() {
        if (audioSource != null) {
            audioSource.destroy();
        }
        if (videoSource != null) {
            videoSource.destroy();
        }
    }

    public Future<Object> changeVideoSourceInput(SourceInput input) {
        if (videoSource == null) {
            return Promise.rejectNow(new IllegalStateException("The media has no video source."));
        }
        return videoSource.changeInput(input);
    }
}
