/*
 * Stand-in for fm.liveswitch.Channel (LiveSwitch video SDK, commercial; no registry serves it). A
 * channel the client joined by registering. There is no media server: the clients of this process
 * that join the same channel id meet here (the gateway the stand-in plays), so each sees the others
 * join and leave, their upstream connections open and close, and their messages; the connections
 * it makes connect at once (see ManagedConnection) and carry no media.
 */
package fm.liveswitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Channel {
    /** The channels joined in this process, by channel id: one per client. */
    private static final Map<String, List<Channel>> GATEWAY = new HashMap<>();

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

    /** Joins the client to the channel id; the other clients in it see it join. */
    static Channel join(String id, Client client) {
        Channel channel = new Channel(id, client);
        for (Channel other : others(channel)) {
            for (IAction1<ClientInfo> handler : other.remoteClientJoinHandlers) {
                handler.invoke(client.getInfo());
            }
        }
        synchronized (GATEWAY) {
            GATEWAY.computeIfAbsent(id, k -> new ArrayList<>()).add(channel);
        }
        return channel;
    }

    private static List<Channel> others(Channel channel) {
        synchronized (GATEWAY) {
            List<Channel> others = new ArrayList<>(GATEWAY.getOrDefault(channel.id, List.of()));
            others.remove(channel);
            return others;
        }
    }

    public ClientInfo[] getRemoteClientInfos() {
        List<ClientInfo> infos = new ArrayList<>();
        for (Channel other : others(this)) {
            infos.add(other.client.getInfo());
        }
        return infos.toArray(new ClientInfo[0]);
    }

    public ConnectionInfo[] getRemoteUpstreamConnectionInfos() {
        List<ConnectionInfo> infos = new ArrayList<>();
        for (Channel other : others(this)) {
            for (ManagedConnection connection : other.getConnections().keySet()) {
                if (connection instanceof SfuUpstreamConnection) {
                    infos.add(connection.getInfo());
                }
            }
        }
        return infos.toArray(new ConnectionInfo[0]);
    }

    /** The channel's open connections, each with its info as it was opened. */
    public synchronized Map<ManagedConnection, ConnectionInfo> getConnections() {
        return new LinkedHashMap<>(connections);
    }

    synchronized void addConnection(ManagedConnection connection) {
        connections.put(connection, connection.getInfo());
    }

    /** The other clients see an upstream connection of this client open. */
    void opened(ManagedConnection connection) {
        if (connection instanceof SfuUpstreamConnection) {
            for (Channel other : others(this)) {
                for (IAction1<ConnectionInfo> handler : other.remoteUpstreamConnectionOpenHandlers) {
                    handler.invoke(connection.getInfo());
                }
            }
        }
    }

    /** Closes every connection and leaves the channel; the other clients see it go. */
    void closeConnections() {
        Map<ManagedConnection, ConnectionInfo> open;
        synchronized (this) {
            open = new LinkedHashMap<>(connections);
            connections.clear();
        }
        List<Channel> others = others(this);
        synchronized (GATEWAY) {
            GATEWAY.getOrDefault(id, new ArrayList<>()).remove(this);
        }
        for (Map.Entry<ManagedConnection, ConnectionInfo> connection : open.entrySet()) {
            connection.getKey().close();
            for (Channel other : others) {
                if (connection.getKey() instanceof SfuUpstreamConnection) {
                    for (IAction1<ConnectionInfo> handler : other.remoteUpstreamConnectionCloseHandlers) {
                        handler.invoke(connection.getValue());
                    }
                }
            }
        }
        for (Channel other : others) {
            for (IAction1<ClientInfo> handler : other.remoteClientLeaveHandlers) {
                handler.invoke(client.getInfo());
            }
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

    /** Sends a text message to the other clients of the channel. */
    public Future<Object> sendMessage(String message) {
        for (Channel other : others(this)) {
            for (IAction2<ClientInfo, String> handler : other.messageHandlers) {
                handler.invoke(client.getInfo(), message);
            }
        }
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
