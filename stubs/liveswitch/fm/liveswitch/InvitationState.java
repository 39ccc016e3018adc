/*
 * Stand-in for fm.liveswitch.InvitationState (LiveSwitch video SDK, commercial; no registry serves
 * it). States of an invitation sent to a SIP number.
 */
package fm.liveswitch;

public enum InvitationState {
    Unknown,
    Pending,
    Proceeding,
    Sent,
    Cancelled,
    Cancelling,
    Rejected,
    Accepted,
    NotFound,
    Busy,
    NoResponse,
    Invalid,
    AlreadyInvited
}
