/*
 * Stand-in for fm.liveswitch.Client (LiveSwitch video SDK, commercial; no registry serves it). A
 * client of the media gateway. It reaches no gateway: register() moves it through Registering to
 * Registered at once and joins it to the channel its token names (a channel of this process, see
 * Channel); unregister() leaves it, closing its connections, and moves it through Unregistering to
 * Unregistered. Each state change is raised to the handlers.
 */
package fm.liveswitch;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.CopyOnWriteArrayList;

public class Client {
    private static final String TAG = "Client";

    private final String gatewayUrl;
    private final String applicationId;
    private final String userId;
    private final String deviceId;
    private final String id;
    private final String[] roles;
    private final List<IAction1<Client>> stateChangeHandlers = new CopyOnWriteArrayList<>();
    private volatile ClientState state = ClientState.New;
    private volatile String tag;
    private volatile String userAlias;
    private volatile Channel[] channels;

    /** region would be sent to the gateway on registering; there is none. */
    public Client(String gatewayUrl, String applicationId, String userId, String deviceId,
            String clientId, String[] roles, String region) {
        this.gatewayUrl = gatewayUrl;
        this.applicationId = applicationId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.id = clientId;
        this.roles = roles;
    }

    /** How the channel's other clients see this one. */
    ClientInfo getInfo() {
        return new ClientInfo(userId, userAlias, roles);
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public ClientState getState() {
        return state;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    /** The channels joined by register, or null while not registered. */
    public Channel[] getChannels() {
        return channels;
    }

    public void addOnStateChange(IAction1<Client> handler) {
        stateChangeHandlers.add(handler);
    }

    /**
     * Registers with the token the backend issued and resolves with the one channel joined: the
     * "channelId" of the token's payload (a JWT's middle part), or a channel of its own. There is
     * no gateway to check the token.
     */
    public Future<Channel[]> register(String token) {
        synchronized (this) {
            if (state != ClientState.New && state != ClientState.Unregistered) {
                return Promise.rejectNow(new IllegalStateException("The client is " + state + "."));
            }
        }
        setState(ClientState.Registering);
        Channel[] joined = new Channel[] {Channel.join(channelId(token), this)};
        channels = joined;
        setState(ClientState.Registered);
        return Promise.resolveNow(joined);
    }

    public Future<Object> unregister() {
        synchronized (this) {
            if (state != ClientState.Registered) {
                return Promise.resolveNow();
            }
        }
        setState(ClientState.Unregistering);
        Channel[] left = channels;
        channels = null;
        for (Channel channel : left) {
            channel.closeConnections();
        }
        setState(ClientState.Unregistered);
        return Promise.resolveNow();
    }

    private static String channelId(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length == 3) {
            try {
                String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("\"channelId\"\\s*:\\s*\"([^\"]+)\"").matcher(payload);
                if (m.find()) {
                    return m.group(1);
                }
            } catch (IllegalArgumentException notBase64) {
                // a token of another form: a channel of its own
            }
        }
        return UUID.randomUUID().toString();
    }

    private void setState(ClientState newState) {
        state = newState;
        Log.debug(TAG, userId + " (" + gatewayUrl + ", " + applicationId + "): " + newState);
        for (IAction1<Client> handler : stateChangeHandlers) {
            handler.invoke(this);
        }
    }
}
