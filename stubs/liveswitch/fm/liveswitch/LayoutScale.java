/*
 * Stand-in for fm.liveswitch.LayoutScale (LiveSwitch video SDK, commercial; no registry serves
 * it). How a video fills its view.
 */
package fm.liveswitch;

public enum LayoutScale {
    Contain,
    Cover,
    Stretch
}
