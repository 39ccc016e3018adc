/*
 * Stand-in for fm.liveswitch.ConnectionInfo (LiveSwitch video SDK, commercial; no registry serves
 * it). What a connection reports about itself and its client.
 */
package fm.liveswitch;

public class ConnectionInfo {
    private final String id;
    private final String clientId;
    private final String deviceId;
    private final String userId;
    private final String tag;
    private final MediaStreamInfo videoStream;

    ConnectionInfo(String id, String clientId, String deviceId, String userId, String tag,
            MediaStreamInfo videoStream) {
        this.id = id;
        this.clientId = clientId;
        this.deviceId = deviceId;
        this.userId = userId;
        this.tag = tag;
        this.videoStream = videoStream;
    }

    public String getId() {
        return id;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTag() {
        return tag;
    }

    /** The video stream's info, or null for an audio-only connection. */
    public MediaStreamInfo getVideoStream() {
        return videoStream;
    }
}
