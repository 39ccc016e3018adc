/*
 * Stand-in for fm.liveswitch.VideoStream (LiveSwitch video SDK, commercial; no registry serves
 * it). The video of a connection: the local media it sends, the remote media it shows and its
 * sending options. No RTCP arrives, so control frame handlers are kept but not called.
 */
package fm.liveswitch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoStream {
    private final RtcLocalMedia<?> localMedia;
    private final RtcRemoteMedia<?> remoteMedia;
    private final List<IAction1<MediaControlFrame[]>> raiseControlFramesHandlers =
            new CopyOnWriteArrayList<>();
    private BandwidthAdaptationPolicy bandwidthAdaptationPolicy = BandwidthAdaptationPolicy.Disabled;
    private SimulcastMode simulcastMode = SimulcastMode.Disabled;
    private VideoEncodingConfig remoteEncoding;

    public VideoStream(RtcLocalMedia<?> localMedia) {
        this(localMedia, null);
    }

    public VideoStream(RtcLocalMedia<?> localMedia, RtcRemoteMedia<?> remoteMedia) {
        this.localMedia = localMedia;
        this.remoteMedia = remoteMedia;
    }

    public BandwidthAdaptationPolicy getBandwidthAdaptationPolicy() {
        return bandwidthAdaptationPolicy;
    }

    public void setBandwidthAdaptationPolicy(BandwidthAdaptationPolicy policy) {
        bandwidthAdaptationPolicy = policy;
    }

    public SimulcastMode getSimulcastMode() {
        return simulcastMode;
    }

    public void setSimulcastMode(SimulcastMode mode) {
        simulcastMode = mode;
    }

    public void setRemoteEncoding(VideoEncodingConfig encoding) {
        remoteEncoding = encoding;
    }

    public void addOnRaiseControlFrames(IAction1<MediaControlFrame[]> handler) {
        raiseControlFramesHandlers.add(handler);
    }

    public void removeOnRaiseControlFrames(IAction1<MediaControlFrame[]> handler) {
        raiseControlFramesHandlers.remove(handler);
    }
}
