/*
 * Stand-in for fm.liveswitch.Log (LiveSwitch video SDK, commercial; no registry serves it). The
 * SDK's log, written to the provider set last.
 */
package fm.liveswitch;

public class Log {
    private static volatile LogProvider provider;

    private Log() {
    }

    public static void setProvider(LogProvider logProvider) {
        provider = logProvider;
    }

    static void debug(String tag, String message) {
        LogProvider current = provider;
        if (current != null) {
            current.log(LogLevel.Debug, tag, message);
        }
    }
}
