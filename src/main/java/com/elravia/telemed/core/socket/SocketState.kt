/*
 * The three connection states emitted by SocketEventHandler, as singleton objects.
 */
package com.elravia.telemed.core.socket

sealed class SocketState {
    object Disconnected : SocketState()
    object Connected : SocketState()
    object WaitingToReconnect : SocketState()
}
