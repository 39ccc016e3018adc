/*
 * Stand-in for fm.liveswitch.Promise (LiveSwitch video SDK, commercial; no registry serves it). A
 * Future that its maker resolves or rejects.
 */
package fm.liveswitch;

public class Promise<T> extends Future<T> {

    public boolean resolve(T result) {
        return settle(result, null);
    }

    public boolean reject(Exception exception) {
        return settle(null, exception == null ? new Exception("Rejected.") : exception);
    }

    /** A promise already resolved with null. */
    public static <T> Promise<T> resolveNow() {
        return resolveNow(null);
    }

    public static <T> Promise<T> resolveNow(T result) {
        Promise<T> promise = new Promise<>();
        promise.resolve(result);
        return promise;
    }

    public static <T> Promise<T> rejectNow(Exception exception) {
        Promise<T> promise = new Promise<>();
        promise.reject(exception);
        return promise;
    }
}
