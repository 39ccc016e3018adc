/*
 * Stand-in for fm.liveswitch.LogLevel (LiveSwitch video SDK, commercial; no registry serves it).
 * Log levels, least severe first.
 */
package fm.liveswitch;

public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error
}
