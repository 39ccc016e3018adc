/*
 * Stand-in for fm.liveswitch.VideoSource (LiveSwitch video SDK, commercial; no registry serves
 * it). A source of local video; the stand-in captures nothing, it only keeps its state and input.
 */
package fm.liveswitch;

public abstract class VideoSource {
    private MediaSourceState state = MediaSourceState.New;
    private SourceInput input;

    protected VideoSource(SourceInput input) {
        this.input = input;
    }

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

    synchronized Future<Object> changeInput(SourceInput newInput) {
        input = newInput;
        return Promise.resolveNow();
    }

    synchronized void destroy() {
        state = MediaSourceState.Destroyed;
    }
}
