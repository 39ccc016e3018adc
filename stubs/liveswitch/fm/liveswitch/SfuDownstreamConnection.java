/*
 * Stand-in for fm.liveswitch.SfuDownstreamConnection (LiveSwitch video SDK, commercial; no
 * registry serves it). A connection that receives one remote party's media from the media server
 * (SFU).
 */
package fm.liveswitch;

public class SfuDownstreamConnection extends ManagedConnection {

    SfuDownstreamConnection(Channel channel, AudioStream audioStream, VideoStream videoStream) {
        super(channel, audioStream, videoStream);
    }
}
