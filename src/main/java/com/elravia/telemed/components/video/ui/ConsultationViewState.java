/*
 * Four named states for a consultation view, declared without fields or behaviour.
 */
package com.elravia.telemed.components.video.ui;

public enum ConsultationViewState {
    DEFAULT,
    AUDIO_ONLY,
    LOCAL_ON_HOLD,
    REMOTE_ON_HOLD
}
