/*
 * Stand-in for fm.liveswitch.PathUtility (LiveSwitch video SDK, commercial; no registry serves
 * it). Path helpers.
 */
package fm.liveswitch;

import java.io.File;

public class PathUtility {

    private PathUtility() {
    }

    public static String combinePaths(String path1, String path2) {
        return new File(path1, path2).getPath();
    }
}
