/*
 * Stand-in for fm.liveswitch.LogProvider (LiveSwitch video SDK, commercial; no registry serves
 * it). A sink for the SDK's log lines at or above a level.
 */
package fm.liveswitch;

public abstract class LogProvider {
    private final LogLevel level;

    protected LogProvider(LogLevel level) {
        this.level = level;
    }

    void log(LogLevel messageLevel, String tag, String message) {
        if (messageLevel.compareTo(level) >= 0) {
            doLog(messageLevel, tag, message);
        }
    }

    protected abstract void doLog(LogLevel level, String tag, String message);
}
