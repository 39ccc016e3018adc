/*
 * Stand-in for fm.liveswitch.Channel (LiveSwitch video SDK, commercial; no registry serves it). A
 * channel the client joined by registering. No other client is ever in it: it has no remote
 * clients or upstream connections, its messages reach no one, and the connections it makes connect
 * at once (see ManagedConnection).
 */
package fm.liveswitch;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Channel {
    private final String id;
    private final Client client;
    private final Map<ManagedConnection, ConnectionInfo> connections = new LinkedHashMap<>();
    private final List<IAction1<ConnectionInfo>> remoteUpstreamConnectionOpenHandlers =
            new CopyOnWriteArrayList<>();
    private final List<IAction1<ConnectionInfo>> remoteUpstreamConnectionCloseHandlers =
            new CopyOnWriteArrayList<>();
    private final List<IAction2<ClientInfo, String>> messageHandlers = new CopyOnWriteArrayList<>();
    private final List<IAction1<VideoLayout>> mcuVideoLayoutHandlers = new CopyOnWriteArrayList<>();
    private final List<IAction1<ClientInfo>> remoteClientJoinHandlers =
            new CopyOnWriteArrayList<>();
    private final List<IAction1<ClientInfo>> remoteClientLeaveHandlers =
            new CopyOnWriteArrayList<>();

    Channel(String id, Client client) {
        this.id = id;
        this.client = client;
    }

    public String getId() {
        return id;
    }

    Client getClient() {
        return client;
    }

    public ClientInfo[] getRemoteClientInfos() {
        return new ClientInfo[0];
    }

    public ConnectionInfo[] getRemoteUpstreamConnectionInfos() {
        return new ConnectionInfo[0];
    }

    /** The channel's open connections, each with its info as it was opened. */
    public synchronized Map<ManagedConnection, ConnectionInfo> getConnections() {
        return new LinkedHashMap<>(connections);
    }

    synchronized void addConnection(ManagedConnection connection) {
        connections.put(connection, connection.getInfo());
    }

    /** Closes every connection, as leaving the channel does. */
    void closeConnections() {
        Map<ManagedConnection, ConnectionInfo> open;
        synchronized (this) {
            open = new LinkedHashMap<>(connections);
            connections.clear();
        }
        for (ManagedConnection connection : open.keySet()) {
            connection.close();
        }
    }

    public SfuUpstreamConnection createSfuUpstreamConnection(AudioStream audioStream) {
        return new SfuUpstreamConnection(this, audioStream, null);
    }

    public SfuUpstreamConnection createSfuUpstreamConnection(AudioStream audioStream,
            VideoStream videoStream) {
        return new SfuUpstreamConnection(this, audioStream, videoStream);
    }

    public SfuDownstreamConnection createSfuDownstreamConnection(
            ConnectionInfo remoteConnectionInfo, AudioStream audioStream) {
        return new SfuDownstreamConnection(this, audioStream, null);
    }

    public SfuDownstreamConnection createSfuDownstreamConnection(
            ConnectionInfo remoteConnectionInfo, AudioStream audioStream, VideoStream videoStream) {
        return new SfuDownstreamConnection(this, audioStream, videoStream);
    }

    public McuConnection createMcuConnection(AudioStream audioStream) {
        return new McuConnection(this, audioStream, null);
    }

    public McuConnection createMcuConnection(AudioStream audioStream, VideoStream videoStream) {
        return new McuConnection(this, audioStream, videoStream);
    }

    /** Sends a text message to the other clients of the channel; there are none. */
    public Future<Object> sendMessage(String message) {
        return Promise.resolveNow();
    }

    /** Invites a SIP number (userId) into the channel. */
    public Future<Invitation> invite(String userId, String protocol) {
        return Promise.resolveNow(new Invitation(id, userId));
    }

    public void addOnRemoteUpstreamConnectionOpen(IAction1<ConnectionInfo> handler) {
        remoteUpstreamConnectionOpenHandlers.add(handler);
    }

    public void addOnRemoteUpstreamConnectionClose(IAction1<ConnectionInfo> handler) {
        remoteUpstreamConnectionCloseHandlers.add(handler);
    }

    public void addOnMessage(IAction2<ClientInfo, String> handler) {
        messageHandlers.add(handler);
    }

    public void removeOnMessage(IAction2<ClientInfo, String> handler) {
        messageHandlers.remove(handler);
    }

    public void addOnMcuVideoLayout(IAction1<VideoLayout> handler) {
        mcuVideoLayoutHandlers.add(handler);
    }

    public void addOnRemoteClientJoin(IAction1<ClientInfo> handler) {
        remoteClientJoinHandlers.add(handler);
    }

    public void addOnRemoteClientLeave(IAction1<ClientInfo> handler) {
        remoteClientLeaveHandlers.add(handler);
    }
}
