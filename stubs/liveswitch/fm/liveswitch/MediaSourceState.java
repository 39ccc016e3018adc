/*
 * Stand-in for fm.liveswitch.MediaSourceState (LiveSwitch video SDK, commercial; no registry
 * serves it). States of an audio or video source.
 */
package fm.liveswitch;

public enum MediaSourceState {
    New,
    Starting,
    Started,
    Stopping,
    Stopped,
    Destroyed
}
