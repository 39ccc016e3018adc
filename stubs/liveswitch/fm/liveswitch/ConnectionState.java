/*
 * Stand-in for fm.liveswitch.ConnectionState (LiveSwitch video SDK, commercial; no registry serves
 * it). States of a media connection.
 */
package fm.liveswitch;

public enum ConnectionState {
    New,
    Initializing,
    Connecting,
    Connected,
    Failing,
    Failed,
    Closing,
    Closed
}
