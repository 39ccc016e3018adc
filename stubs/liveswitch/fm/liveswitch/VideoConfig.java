/*
 * Stand-in for fm.liveswitch.VideoConfig (LiveSwitch video SDK, commercial; no registry serves
 * it). The capture size and frame rate asked of a video source.
 */
package fm.liveswitch;

public class VideoConfig {
    private final int width;
    private final int height;
    private final double frameRate;

    public VideoConfig(int width, int height, double frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    @Override
    public String toString() {
        return width + "x" + height + "@" + frameRate;
    }
}
