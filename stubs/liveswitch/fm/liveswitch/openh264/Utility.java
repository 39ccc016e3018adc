/*
 * Stand-in for fm.liveswitch.openh264.Utility (LiveSwitch video SDK, commercial; no registry
 * serves it). Fetching and loading the OpenH264 codec library. The stand-in has no native code and
 * downloads nothing, so H.264 is reported unsupported and a download fails.
 */
package fm.liveswitch.openh264;

import fm.liveswitch.Future;
import fm.liveswitch.Promise;

public class Utility {

    private Utility() {
    }

    public static boolean isSupported() {
        return false;
    }

    public static Future<Object> downloadOpenH264(String path) {
        return Promise.rejectNow(
                new UnsupportedOperationException("OpenH264 is not available in this stand-in."));
    }

    /** The file name of the codec library on this platform. */
    public static String getLoadLibraryName() {
        return System.mapLibraryName("openh264");
    }
}
