/*
 * Stand-in for fm.liveswitch.android.LogProvider (LiveSwitch video SDK, commercial; no registry
 * serves it). Writes log lines to Android's log.
 */
package fm.liveswitch.android;

import fm.liveswitch.LogLevel;

public class LogProvider extends fm.liveswitch.LogProvider {

    public LogProvider(LogLevel level) {
        super(level);
    }

    @Override
    protected void doLog(LogLevel level, String tag, String message) {
        switch (level) {
            case Verbose:
                android.util.Log.v(tag, message);
                break;
            case Debug:
                android.util.Log.d(tag, message);
                break;
            case Info:
                android.util.Log.i(tag, message);
                break;
            case Warn:
                android.util.Log.w(tag, message);
                break;
            default:
                android.util.Log.e(tag, message);
                break;
        }
    }
}
