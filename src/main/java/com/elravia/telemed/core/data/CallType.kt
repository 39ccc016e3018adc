/*
 * Distinguishes two call kinds; MediaGatewayParameters writes the chosen constant's name into its
 * parcel.
 */
package com.elravia.telemed.core.data

enum class CallType {
    VIDEO, AUDIO_EXTERNAL
}
