/*
 * Stand-in for fm.liveswitch.MediaStreamInfo (LiveSwitch video SDK, commercial; no registry serves
 * it). What a connection reports about one of its streams.
 */
package fm.liveswitch;

public class MediaStreamInfo {
    private final VideoEncodingConfig[] sendEncodings;

    MediaStreamInfo(VideoEncodingConfig[] sendEncodings) {
        this.sendEncodings = sendEncodings;
    }

    /** The encodings agreed with the server for sending, or null before any is agreed. */
    public VideoEncodingConfig[] getSendEncodings() {
        return sendEncodings;
    }
}
