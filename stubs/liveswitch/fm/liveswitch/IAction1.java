/*
 * Stand-in for fm.liveswitch.IAction1 (LiveSwitch video SDK, commercial; no registry serves it). A
 * callback with one argument.
 */
package fm.liveswitch;

public interface IAction1<T> {
    void invoke(T p);
}
