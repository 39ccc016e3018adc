package com.elravia.telemed.components.video.core;

/**
 * Echo cancellation shared by the local and remote media of one call.
 */
public class AecContext extends fm.liveswitch.AecContext {
}
