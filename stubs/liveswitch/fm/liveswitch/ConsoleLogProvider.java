/*
 * Stand-in for fm.liveswitch.ConsoleLogProvider (LiveSwitch video SDK, commercial; no registry
 * serves it). Writes log lines to standard output.
 */
package fm.liveswitch;

public class ConsoleLogProvider extends LogProvider {

    public ConsoleLogProvider(LogLevel level) {
        super(level);
    }

    @Override
    protected void doLog(LogLevel level, String tag, String message) {
        System.out.println(level + " [" + tag + "] " + message);
    }
}
