/*
 * Stand-in for fm.liveswitch.ViewSink (LiveSwitch video SDK, commercial; no registry serves it).
 * Shows video in a view of type T.
 */
package fm.liveswitch;

public abstract class ViewSink<T> {

    public abstract T getView();
}
