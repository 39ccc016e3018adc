/*
 * Stand-in for fm.liveswitch.IAction2 (LiveSwitch video SDK, commercial; no registry serves it). A
 * callback with two arguments.
 */
package fm.liveswitch;

public interface IAction2<T1, T2> {
    void invoke(T1 p1, T2 p2);
}
