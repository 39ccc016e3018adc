/*
 * Stand-in for fm.liveswitch.Future (LiveSwitch video SDK, commercial; no registry serves it). The
 * result of an operation that settles once, resolved with a value or rejected with an exception;
 * callers wait for it or add handlers.
 */
package fm.liveswitch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class Future<T> {
    private final CountDownLatch settled = new CountDownLatch(1);
    private final List<IAction1<T>> resolveHandlers = new ArrayList<>();
    private final List<IAction1<Exception>> rejectHandlers = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception exception;

    /** Runs resolve or reject once the future settles (at once if it already has). */
    public Future<T> then(IAction1<T> resolve, IAction1<Exception> reject) {
        T value;
        Exception error;
        synchronized (this) {
            if (!done) {
                resolveHandlers.add(resolve);
                rejectHandlers.add(reject);
                return this;
            }
            value = result;
            error = exception;
        }
        if (error == null) {
            resolve.invoke(value);
        } else {
            reject.invoke(error);
        }
        return this;
    }

    /** Blocks until the future settles. */
    public void waitForPromise() {
        boolean interrupted = false;
        while (true) {
            try {
                settled.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /** Blocks until the future settles; the value, or null when it was rejected. */
    public T waitForResult() {
        waitForPromise();
        synchronized (this) {
            return result;
        }
    }

    /** The rejection, or null. */
    public synchronized Exception getException() {
        return exception;
    }

    protected boolean settle(T value, Exception error) {
        List<IAction1<T>> onResolve;
        List<IAction1<Exception>> onReject;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            result = value;
            exception = error;
            onResolve = new ArrayList<>(resolveHandlers);
            onReject = new ArrayList<>(rejectHandlers);
            resolveHandlers.clear();
            rejectHandlers.clear();
        }
        settled.countDown();
        if (error == null) {
            for (IAction1<T> handler : onResolve) {
                handler.invoke(value);
            }
        } else {
            for (IAction1<Exception> handler : onReject) {
                handler.invoke(error);
            }
        }
        return true;
    }
}
