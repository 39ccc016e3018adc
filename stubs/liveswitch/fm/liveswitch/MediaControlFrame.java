/*
 * Stand-in for fm.liveswitch.MediaControlFrame (LiveSwitch video SDK, commercial; no registry
 * serves it). An RTCP control frame of a stream.
 */
package fm.liveswitch;

public class MediaControlFrame {
}
