/*
 * Stand-in for fm.liveswitch.BandwidthAdaptationPolicy (LiveSwitch video SDK, commercial; no
 * registry serves it). Whether a stream adapts its bitrate to the bandwidth.
 */
package fm.liveswitch;

public enum BandwidthAdaptationPolicy {
    Disabled,
    Enabled
}
