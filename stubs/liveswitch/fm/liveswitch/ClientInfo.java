/*
 * Stand-in for fm.liveswitch.ClientInfo (LiveSwitch video SDK, commercial; no registry serves it).
 * Who a remote client is.
 */
package fm.liveswitch;

public class ClientInfo {
    private final String userId;
    private final String userAlias;
    private final String[] roles;

    public ClientInfo(String userId, String userAlias, String[] roles) {
        this.userId = userId;
        this.userAlias = userAlias;
        this.roles = roles;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public String[] getRoles() {
        return roles;
    }
}
