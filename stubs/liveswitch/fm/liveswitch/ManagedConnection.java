/*
 * Stand-in for fm.liveswitch.ManagedConnection (LiveSwitch video SDK, commercial; no registry
 * serves it). A media connection of a channel. There is no media server: open() goes through
 * Initializing and Connecting to Connected at once (the channel's other clients then see an
 * upstream open), and the channel closes it (Closing, Closed) when its client unregisters; each
 * state change is raised to the handlers.
 */
package fm.liveswitch;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ManagedConnection {
    private static final String TAG = "ManagedConnection";

    private final String id = UUID.randomUUID().toString();
    private final Channel channel;
    private final AudioStream audioStream;
    private final VideoStream videoStream;
    private final List<IAction1<ManagedConnection>> stateChangeHandlers =
            new CopyOnWriteArrayList<>();
    private final List<IAction2<ConnectionInfo, ConnectionInfo>> remoteUpdateHandlers =
            new CopyOnWriteArrayList<>();
    private volatile ConnectionState state = ConnectionState.New;
    private volatile String tag;
    private volatile boolean disableAutomaticIceServers;

    ManagedConnection(Channel channel, AudioStream audioStream, VideoStream videoStream) {
        this.channel = channel;
        this.audioStream = audioStream;
        this.videoStream = videoStream;
    }

    public String getId() {
        return id;
    }

    public ConnectionState getState() {
        return state;
    }

    /** Whether the media server closed the connection; there is none, so never. */
    public boolean getRemoteClosed() {
        return false;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean getDisableAutomaticIceServers() {
        return disableAutomaticIceServers;
    }

    public void setDisableAutomaticIceServers(boolean disable) {
        disableAutomaticIceServers = disable;
    }

    public AudioStream getAudioStream() {
        return audioStream;
    }

    public ConnectionInfo getInfo() {
        Client client = channel.getClient();
        return new ConnectionInfo(id, client.getId(), client.getDeviceId(), client.getUserId(), tag,
                videoStream == null ? null : new MediaStreamInfo(null));
    }

    public void addOnStateChange(IAction1<ManagedConnection> handler) {
        stateChangeHandlers.add(handler);
    }

    /** Handlers for the remote party's changes to the connection; none arrive. */
    public void addOnRemoteUpdate(IAction2<ConnectionInfo, ConnectionInfo> handler) {
        remoteUpdateHandlers.add(handler);
    }

    public Future<Object> open() {
        synchronized (this) {
            if (state != ConnectionState.New) {
                return Promise.rejectNow(
                        new IllegalStateException("The connection is " + state + "."));
            }
            channel.addConnection(this);
        }
        setState(ConnectionState.Initializing);
        setState(ConnectionState.Connecting);
        setState(ConnectionState.Connected);
        channel.opened(this);
        return Promise.resolveNow();
    }

    void close() {
        synchronized (this) {
            if (state == ConnectionState.Closing || state == ConnectionState.Closed) {
                return;
            }
        }
        setState(ConnectionState.Closing);
        setState(ConnectionState.Closed);
    }

    private void setState(ConnectionState newState) {
        state = newState;
        Log.debug(TAG, id + ": " + newState);
        for (IAction1<ManagedConnection> handler : stateChangeHandlers) {
            handler.invoke(this);
        }
    }
}
