/*
 * Stand-in for fm.liveswitch.Platform (LiveSwitch video SDK, commercial; no registry serves it).
 * Facts about the machine the SDK runs on.
 */
package fm.liveswitch;

import java.util.Locale;

public class Platform {
    private static final Platform INSTANCE = new Platform();

    private Platform() {
    }

    public static Platform getInstance() {
        return INSTANCE;
    }

    /** The architecture of the running JVM (os.arch). */
    public Architecture getArchitecture() {
        String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
        switch (arch) {
            case "x86":
            case "i386":
            case "i486":
            case "i586":
            case "i686":
                return Architecture.X86;
            case "amd64":
            case "x86_64":
                return Architecture.X64;
            case "aarch64":
            case "arm64":
                return Architecture.Arm64;
            default:
                return arch.startsWith("arm") ? Architecture.ArmV7 : Architecture.Unknown;
        }
    }
}
