/*
 * Three call modes that the video code can choose between, as plain constants with no data
 * attached.
 */
package com.elravia.telemed.components.video.core

enum class CallMode {
  MCU, SFU, PEER
}
