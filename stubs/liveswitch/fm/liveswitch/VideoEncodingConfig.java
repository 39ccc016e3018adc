/*
 * Stand-in for fm.liveswitch.VideoEncodingConfig (LiveSwitch video SDK, commercial; no registry
 * serves it). One negotiated encoding of a video stream.
 */
package fm.liveswitch;

public class VideoEncodingConfig {
}
