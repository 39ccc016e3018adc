/*
 * Stand-in for fm.liveswitch.AudioSource (LiveSwitch video SDK, commercial; no registry serves
 * it). A source of local audio; the stand-in captures nothing, it only keeps its state.
 */
package fm.liveswitch;

public abstract class AudioSource {
    private MediaSourceState state = MediaSourceState.New;

    public synchronized MediaSourceState getState() {
        return state;
    }

    public Future<Object> start() {
        synchronized (this) {
            if (state == MediaSourceState.Destroyed) {
                return Promise.rejectNow(new IllegalStateException("The source is destroyed."));
            }
            state = MediaSourceState.Started;
        }
        return Promise.resolveNow();
    }

    public Future<Object> stop() {
        synchronized (this) {
            if (state == MediaSourceState.Started) {
                state = MediaSourceState.Stopped;
            }
        }
        return Promise.resolveNow();
    }

    synchronized void destroy() {
        state = MediaSourceState.Destroyed;
    }
}
