/*
 * Stand-in for fm.liveswitch.AecContext (LiveSwitch video SDK, commercial; no registry serves it).
 * The echo canceller that pairs local capture with remote playback. The stand-in captures and
 * plays no audio, so it holds nothing.
 */
package fm.liveswitch;

public abstract class AecContext {
}
