/*
 * Stand-in for fm.liveswitch.ClientState (LiveSwitch video SDK, commercial; no registry serves
 * it). States of a client's registration with the gateway.
 */
package fm.liveswitch;

public enum ClientState {
    New,
    Registering,
    Registered,
    Unregistering,
    Unregistered
}
