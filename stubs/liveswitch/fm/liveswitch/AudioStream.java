/*
 * Stand-in for fm.liveswitch.AudioStream (LiveSwitch video SDK, commercial; no registry serves
 * it). The audio of a connection: the local media it sends and the remote media it plays.
 */
package fm.liveswitch;

public class AudioStream {
    private final RtcLocalMedia<?> localMedia;
    private final RtcRemoteMedia<?> remoteMedia;

    public AudioStream(RtcLocalMedia<?> localMedia) {
        this(localMedia, null);
    }

    public AudioStream(RtcLocalMedia<?> localMedia, RtcRemoteMedia<?> remoteMedia) {
        this.localMedia = localMedia;
        this.remoteMedia = remoteMedia;
    }

    public RtcRemoteMedia<?> getRemoteMedia() {
        return remoteMedia;
    }
}
