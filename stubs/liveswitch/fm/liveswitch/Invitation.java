/*
 * Stand-in for fm.liveswitch.Invitation (LiveSwitch video SDK, commercial; no registry serves it).
 * An invitation of a SIP number into a channel. Nothing is dialled: it stays Pending until
 * cancelled.
 */
package fm.liveswitch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Invitation {
    private final String channelId;
    private final String userId;
    private final List<IAction1<Invitation>> stateChangingHandlers = new CopyOnWriteArrayList<>();
    private volatile InvitationState state = InvitationState.Pending;

    Invitation(String channelId, String userId) {
        this.channelId = channelId;
        this.userId = userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public InvitationState getState() {
        return state;
    }

    public void addOnStateChanging(IAction1<Invitation> handler) {
        stateChangingHandlers.add(handler);
    }

    public void removeOnStateChanging(IAction1<Invitation> handler) {
        stateChangingHandlers.remove(handler);
    }

    public Future<Object> cancel() {
        synchronized (this) {
            if (state != InvitationState.Pending) {
                return Promise.resolveNow();
            }
        }
        setState(InvitationState.Cancelling);
        setState(InvitationState.Cancelled);
        return Promise.resolveNow();
    }

    private void setState(InvitationState newState) {
        state = newState;
        for (IAction1<Invitation> handler : stateChangingHandlers) {
            handler.invoke(this);
        }
    }
}
