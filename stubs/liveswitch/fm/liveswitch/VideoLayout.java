/*
 * Stand-in for fm.liveswitch.VideoLayout (LiveSwitch video SDK, commercial; no registry serves
 * it). The layout of the mixed video that a media server (MCU) sends; the stand-in connects to no
 * server, so none arrives.
 */
package fm.liveswitch;

public class VideoLayout {
}
