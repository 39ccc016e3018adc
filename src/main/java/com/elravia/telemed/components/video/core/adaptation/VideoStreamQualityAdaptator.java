/*
 * Adapts the VP8 encoder's target bitrate to upstream packet loss. startMonitoringLocalStream
 * seeds current, minimum and maximum bitrates from the encoder and registers a listener on the
 * stream's control frames, and each report frame feeds its loss into a smoothed LossContext. An
 * average above 5% lowers the bitrate and one below 1% raises it toward the maximum, each only
 * after a 10-second cool-off, after which the average is reset. stopMonitoringLocalStream removes
 * the listener and clears localMedia, which the listener checks first.
 */
package com.elravia.telemed.components.video.core.adaptation;

import com.elravia.telemed.components.video.core.LocalMedia;

import fm.liveswitch.IAction1;
import fm.liveswitch.MediaControlFrame;
import fm.liveswitch.ReportBlock;
import fm.liveswitch.ReportControlFrame;
import fm.liveswitch.VideoStream;
import fm.liveswitch.vp8.Encoder;

import java.util.Locale;

import org.apache.log4j.Logger;

public class VideoStreamQualityAdaptator {

    private Logger LOG = Logger.getLogger(VideoStreamQualityAdaptator.class);

    /**
     * Average loss, in percent, below which a raise may happen; between this and the 5% drop
     * threshold the bitrate is left alone.
     */
    private static final double UP_SCALE_LOSS_THRESHOLD = 1;

    /**
     * Cool-off periods in milliseconds: a change needs more than 10000 ms since
     * timeSinceUpStreamBitrateChange.
     */
    private final int upStreamCoolOffDecreaseTime = 10000;
    private final int upStreamCoolOffIncreaseTime = 10000;
    private static final double DOWN_SCALE_LOSS_THRESHOLD = 5; //5% average packet loss triggers drop in bitrate
    /**
     * Step size used after the first adjustment, and also the floor that lowerUpstreamBitRate
     * clamps to.
     */
    private static final int MINOR_INCREMENT_VALUE = 128;

    private int decreaseBitRateValue = 512;
    private int increaseBitRateValue = 512;
    /**
     * True when the last change was a raise, so the next drop subtracts that raise step.
     */
    private boolean wasIncreased = false;

    /**
     * Holds a wall-clock timestamp despite its name; 0 means no cool-off window has started yet.
     */
    private long timeSinceUpStreamBitrateChange = 0;
    /**
     * -1 marks these values as not yet seeded by calculateBitrateValues.
     */
    private int upstreamBitRate = -1;
    private int minUpstreamBitRate = -1;
    private int maxUpstreamBitRate = -1;

    private int minMaxCounter = 1;

    private final LossContext upstreamLossContext = new LossContext();

    /**
     * Volatile because the listener and stopMonitoringLocalStream may run on different threads;
     * null tells the listener to return.
     */
    private volatile LocalMedia localMedia;
    private volatile boolean isMonitoring = false;
    private VideoStream monitoredVideoStream;
    private IAction1<MediaControlFrame[]> controlFramesListener;

    public void startMonitoringLocalStream(final LocalMedia localMedia, VideoStream localVideoStream) {
        if(isMonitoring) {
            return;
        }
        isMonitoring = true;

        this.localMedia = localMedia;
        // Seeds the bitrates only on the first start; stop does not reset upstreamBitRate, so a
        // later start keeps the earlier values.
        calculateBitrateValues(((Encoder)localMedia.getVp8Encoder()).getBitrate());
        LOG.debug("Bitrate settings to settings from Encoder: Current: " +
                upstreamBitRate + ", Min: " + minUpstreamBitRate + ", Max: " + maxUpstreamBitRate);

        monitoredVideoStream = localVideoStream;
        controlFramesListener = new IAction1<MediaControlFrame[]>() {
            @Override
            public void invoke(MediaControlFrame[] mediaControlFrames) {
                // Monitoring has been stopped
                if (VideoStreamQualityAdaptator.this.localMedia == null) {
                    return;
                }
                ReportControlFrame reportControlFrame = null;
                // Only the first ReportControlFrame in a batch is used.
                for (MediaControlFrame mediaControlFrame : mediaControlFrames) {
                    if (mediaControlFrame instanceof ReportControlFrame) {
                        reportControlFrame = (ReportControlFrame) mediaControlFrame;
                        break;
                    }
                }

                if (reportControlFrame == null)
                    return;

                ReportBlock reportBlock = reportControlFrame.getReportBlock();
                if (reportBlock == null)
                    return;

                // only show the message once every 10 calls for debugging
                if (minMaxCounter % 10 == 0) {
                    LOG.debug("Current bitrate: " + upstreamBitRate + ", Max bitrate: " + maxUpstreamBitRate);
                    minMaxCounter = 1;
                } else {
                    minMaxCounter++;
                }

                // Scaled by 100 to match the percent thresholds, e.g. a fraction of 0.06 becomes
                // 6.
                upstreamLossContext.ProcessPacketLoss(reportBlock.getPercentLost() * 100);

                long currentTime = System.currentTimeMillis();

                if (upstreamLossContext.getAveragePacketLoss() > DOWN_SCALE_LOSS_THRESHOLD) {
                    // The first high-loss report only starts the window; a drop needs more than 10
                    // s from then, or from the last change.
                    if (timeSinceUpStreamBitrateChange == 0) {
                        timeSinceUpStreamBitrateChange = System.currentTimeMillis();
                    }
                    if (currentTime - timeSinceUpStreamBitrateChange > upStreamCoolOffDecreaseTime) {

                        lowerUpstreamBitRate();
                        LOG.debug("Average Packet Loss threshold exceeded: " + String.format(new Locale("en"), "%.2f", upstreamLossContext.getAveragePacketLoss()) + "%");
                        StringBuilder message = new StringBuilder();
                        message.append("Dropping bitrate to: ").append(upstreamBitRate);
                        message.append(" (Min: ").append(minUpstreamBitRate).append(", Max: ").append(maxUpstreamBitRate).append(")");
                        LOG.debug(message.toString());

                        setLocalMediaEncoderBitRate(upstreamBitRate);

                        timeSinceUpStreamBitrateChange = currentTime;
                        // Reset restarts the average at 0, so with factor 0.875 a following 8%
                        // report yields only 1.0, well under the 5% drop threshold.
                        upstreamLossContext.Reset();
                    }
                } else if (upstreamLossContext.getAveragePacketLoss() < UP_SCALE_LOSS_THRESHOLD) {

                    if (upstreamBitRate >= maxUpstreamBitRate) {
                        if (minMaxCounter % 10 == 0) {
                            LOG.debug("Average Packet Loss below threshold, current bitrate: " +
                                    upstreamBitRate + ", Maximum bitrate: " + maxUpstreamBitRate + ", no bitrate change will be made.");
                        }
                        return; //We cant raise any higher
                    }
                    // The same timestamp serves both directions, so a raise also waits 10 s after
                    // a drop.
                    if (timeSinceUpStreamBitrateChange == 0) {
                        timeSinceUpStreamBitrateChange = System.currentTimeMillis();
                    }
                    if (currentTime - timeSinceUpStreamBitrateChange > upStreamCoolOffIncreaseTime) {
                        timeSinceUpStreamBitrateChange = System.currentTimeMillis();
                        LOG.debug("Average Packet Loss threshold stabilising: " + String.format(new Locale("en"), "%.2f", upstreamLossContext.getAveragePacketLoss()) + "%");
                        raiseUpstreamBitRate();
                        StringBuilder message = new StringBuilder();
                        message.append("Raising bitrate to: ").append(upstreamBitRate);
                        message.append(" (Min: ").append(minUpstreamBitRate).append(", Max: ").append(maxUpstreamBitRate).append(")");
                        LOG.debug(message.toString());

                        setLocalMediaEncoderBitRate(upstreamBitRate);

                        timeSinceUpStreamBitrateChange = currentTime;
                        upstreamLossContext.Reset();
                    }
                }
            }
        };
        localVideoStream.addOnRaiseControlFrames(controlFramesListener);
    }

    public void stopMonitoringLocalStream() {
        if(!isMonitoring) {
            return;
        }
        isMonitoring = false;
        LOG.debug("Stopping monitoring local stream");
        // The same listener instance must be removed, which is why it is kept in a field.
        if (monitoredVideoStream != null && controlFramesListener != null) {
            monitoredVideoStream.removeOnRaiseControlFrames(controlFramesListener);
        }
        monitoredVideoStream = null;
        controlFramesListener = null;
        // Any callback still in flight sees null and returns before touching the bitrate.
        localMedia = null;
    }

    private void setLocalMediaEncoderBitRate(int bitrate) {
        // Read once into a local so a concurrent stop cannot null it between the check and the
        // call.
        LocalMedia media = localMedia;
        if (media == null) {
            return;
        }
        ((Encoder)media.getVp8Encoder()).setTargetBitrate(bitrate);
    }

    private void lowerUpstreamBitRate() {
        // After a raise the drop undoes the raise step (512 until the first drop, 128 after);
        // otherwise it subtracts decreaseBitRateValue, which is 512 until any raise sets it to
        // 256.
        if (wasIncreased) {
            upstreamBitRate -= increaseBitRateValue;
            increaseBitRateValue = MINOR_INCREMENT_VALUE;
        } else {
            upstreamBitRate -= decreaseBitRateValue;
        }
        wasIncreased = false;
        // Example from 1000 with no raises: drops give 488, then -24, which is clamped to 128; the
        // floor is MINOR_INCREMENT_VALUE.
        upstreamBitRate = upstreamBitRate < MINOR_INCREMENT_VALUE ? MINOR_INCREMENT_VALUE : upstreamBitRate;
        increaseBitRateValue = MINOR_INCREMENT_VALUE;
    }

    private void raiseUpstreamBitRate() {
        wasIncreased = true;
        // Example: from 1000 with max 1500, adding 512 gives 1512, clamped to 1500; a drop then
        // subtracts 512 to reach 988.
        upstreamBitRate += increaseBitRateValue;
        decreaseBitRateValue = MINOR_INCREMENT_VALUE * 2;
        // Ensure we do not increase the bitrate to above the maximum allowed
        if (upstreamBitRate > maxUpstreamBitRate) {
            upstreamBitRate = maxUpstreamBitRate;
        }
    }

    private void calculateBitrateValues(int bitrate) {
        if(upstreamBitRate != -1) {
            // Bitrate already set
            return;
        }
        LOG.debug("Calculating bitrate values");

        upstreamBitRate = bitrate;
        // Integer arithmetic: 1000 gives max 1500 and min 500; 999 gives 1498 and 499.
        maxUpstreamBitRate = (bitrate * 3) / 2;
        minUpstreamBitRate = bitrate / 2;
    }

}
