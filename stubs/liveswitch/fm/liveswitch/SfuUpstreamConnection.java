/*
 * Stand-in for fm.liveswitch.SfuUpstreamConnection (LiveSwitch video SDK, commercial; no registry
 * serves it). A connection that sends local media to the media server (SFU).
 */
package fm.liveswitch;

public class SfuUpstreamConnection extends ManagedConnection {

    SfuUpstreamConnection(Channel channel, AudioStream audioStream, VideoStream videoStream) {
        super(channel, audioStream, videoStream);
    }
}
