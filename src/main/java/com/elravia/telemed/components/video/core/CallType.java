/*
 * Enumerates four call kinds; VideoGatewayParameters parcels them by their constant name.
 */
package com.elravia.telemed.components.video.core;

public enum CallType {
    VIDEO,
    AUDIO_VOIP,
    AUDIO_SIP,
    UNKNOWN
}
