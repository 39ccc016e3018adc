/*
 * Stand-in for fm.liveswitch.McuConnection (LiveSwitch video SDK, commercial; no registry serves
 * it). A connection that sends local media to the media server and receives the mixed media (MCU).
 */
package fm.liveswitch;

public class McuConnection extends ManagedConnection {

    McuConnection(Channel channel, AudioStream audioStream, VideoStream videoStream) {
        super(channel, audioStream, videoStream);
    }
}
