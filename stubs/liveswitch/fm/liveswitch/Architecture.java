/*
 * Stand-in for fm.liveswitch.Architecture (LiveSwitch video SDK, commercial; no registry serves
 * it). Processor architectures.
 */
package fm.liveswitch;

public enum Architecture {
    Unknown,
    X86,
    X64,
    ArmV7,
    Arm64
}
