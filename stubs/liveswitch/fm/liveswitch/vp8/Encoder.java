/*
 * Stand-in for fm.liveswitch.vp8.Encoder (LiveSwitch video SDK, commercial; no registry serves
 * it). The VP8 video encoder, with its target bitrate in kbps. No frame is encoded.
 */
package fm.liveswitch.vp8;

public class Encoder {
    private static final int DEFAULT_BITRATE = 1024;

    private volatile int targetBitrate = DEFAULT_BITRATE;

    /** The bitrate the encoder aims at, in kbps. */
    public int getBitrate() {
        return targetBitrate;
    }

    public void setTargetBitrate(int bitrate) {
        targetBitrate = bitrate;
    }
}
