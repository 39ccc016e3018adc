/*
 * Stand-in for fm.liveswitch.SimulcastMode (LiveSwitch video SDK, commercial; no registry serves
 * it). How a video stream sends several encodings at once.
 */
package fm.liveswitch;

public enum SimulcastMode {
    Disabled,
    RtpStreamId
}
