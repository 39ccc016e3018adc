/*
 * Listens to OkHttp web sockets and publishes one connection state to subscribers. Three inputs
 * (foreground, network and JWT) each recheck whether connecting is allowed. When it is not, every
 * tracked socket is closed and the state becomes Disconnected. Socket callbacks add sockets on
 * open and remove them on closing. A failure closes all sockets and, if the state was Connected,
 * moves it to WaitingToReconnect. A throttled loop then turns WaitingToReconnect back into
 * Connected once all three conditions hold. Callers only read flowSocketState.
 */
package com.elravia.telemed.core.socket

import com.elravia.telemed.core.ApiResponse
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.network.JwtUpdateHandler
import com.elravia.telemed.core.network.SocketLifecycleManager
import com.elravia.telemed.core.socket.SocketState.Connected
import com.elravia.telemed.core.socket.SocketState.Disconnected
import com.elravia.telemed.core.socket.SocketState.WaitingToReconnect
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Collections
import java.util.concurrent.TimeUnit

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.apache.log4j.Logger

class SocketEventHandler(
    workThreadExecutor: WorkThreadExecutor,
    private val jwtUpdateHandler: JwtUpdateHandler,
    private val networkProvider: NetworkProvider,
    private val socketLifecycleManager: SocketLifecycleManager
) : WebSocketListener() {

    private val logger: Logger = FemiLogger.getLogger(SocketEventHandler::class.java)
    /**
     * Seeded with Disconnected so each new subscriber immediately receives a current state; it is
     * written from both executor and OkHttp callback threads.
     */
    @Volatile
    private var socketStateSubject = BehaviorSubject.createDefault<SocketState>(Disconnected)
    /**
     * Synchronized because OkHttp callbacks add and remove sockets while closeAllWebSockets runs
     * on the work executor.
     */
    private val webSocketHashSet = Collections.synchronizedSet(HashSet<WebSocket>())

    /**
     * onClosing treats a peer close with this code as a rejected JWT.
     */
    private val INVALID_JWT = 1000
    /**
     * Close code sent whenever this handler closes its sockets.
     */
    private val SOCKET_COLLAPSED_ERROR = 1002
    /**
     * Window, in seconds, for throttling reconnect attempts.
     */
    private val REFRESH_TIMEOUT = 5L

    init {
        // Each input passes only its changed value; the other two default to live queries. For
        // example, going offline calls canWebSocketConnecting(isNetworkConnected = false), which
        // returns false, so sockets close with "app in offline".
        socketLifecycleManager.flowIsForeground()
            .observeOn(Schedulers.from(workThreadExecutor))
            .doOnNext { isForeground ->
                if (canWebSocketConnecting(isForeground = isForeground)) {
                    socketStateSubject.onNext(Connected)
                } else {
                    closeAllWebSockets("app in background")
                    socketStateSubject.onNext(Disconnected)
                }
            }
            .subscribe()

        networkProvider.flowNetworkState()
            .observeOn(Schedulers.from(workThreadExecutor))
            .doOnNext { isNetworkConnected ->
                if (canWebSocketConnecting(isNetworkConnected = isNetworkConnected)) {
                    socketStateSubject.onNext(Connected)
                } else {
                    closeAllWebSockets("app in offline")
                    socketStateSubject.onNext(Disconnected)
                }
            }
            .subscribe()

        jwtUpdateHandler.flowJwt()
            .observeOn(Schedulers.from(workThreadExecutor))
            .doOnNext { response ->
                if (canWebSocketConnecting(isJwtValidity = response is ApiResponse.Data)) {
                    socketStateSubject.onNext(Connected)
                } else {
                    closeAllWebSockets("jwt expired")
                    socketStateSubject.onNext(Disconnected)
                }
            }
            .subscribe()

        // flowSocketState drops repeats, so one stay in WaitingToReconnect yields one event here.
        // If the conditions fail at that moment, no retry follows until the state changes and
        // re-enters WaitingToReconnect.
        flowSocketState()
            .observeOn(Schedulers.from(workThreadExecutor))
            .filter { it is WaitingToReconnect }
            .throttleLast(REFRESH_TIMEOUT, TimeUnit.SECONDS)
            .doOnNext {
                if (canWebSocketConnecting()) {
                    socketStateSubject.onNext(Connected)
                }
            }
            .subscribe()
    }

    /**
     * LATEST keeps only the newest state for slow consumers. distinctUntilChanged collapses
     * repeats, such as Connected emitted by both the network and JWT inputs.
     */
    fun flowSocketState(): Flowable<SocketState> =
        socketStateSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        // Registering the socket is what lets closeAllWebSockets reach it later.
        webSocketHashSet.add(webSocket)
        logger.debug("Websocket ${webSocket.hashCode()} has added")
        socketStateSubject.onNext(Connected)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        closeAllWebSockets("failure")
        // Only Connected moves to WaitingToReconnect; a Disconnected state (for example, in
        // background) stays put, so the reconnect loop is not triggered.
        if (socketStateSubject.value == Connected) {
            socketStateSubject.onNext(WaitingToReconnect)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)

        if (code == INVALID_JWT) {
            jwtUpdateHandler.notifyJwtInvalid()
        }
        // Removal here is how sockets closed gracefully by closeAllWebSockets finally leave the
        // set.
        removeSocketFromHashSet(webSocket)
        socketStateSubject.onNext(Disconnected)
    }

    /**
     * Default arguments are evaluated per call, so omitted inputs reflect current provider values.
     */
    private fun canWebSocketConnecting(
        isForeground: Boolean = socketLifecycleManager.isForeground(),
        isNetworkConnected: Boolean = networkProvider.isOnline(),
        isJwtValidity: Boolean = jwtUpdateHandler.isJwtValidity()
    ): Boolean {
        return isForeground
                && isNetworkConnected
                && isJwtValidity
    }

    private fun closeAllWebSockets(reason: String) {
        synchronized(webSocketHashSet) {
            // Iterates over a copy because removeSocketFromHashSet changes the set inside the
            // loop; the monitor is reentrant, so the nested remove does not block.
            HashSet(webSocketHashSet).forEach { webSocket ->
                logger.debug("Websocket ${webSocket.hashCode()} is closing, reason: $reason")
                // OkHttp close returns false when shutdown is already underway or the socket is
                // gone, so such sockets are dropped at once.
                if (!webSocket.close(SOCKET_COLLAPSED_ERROR, reason)) {
                    removeSocketFromHashSet(webSocket)
                }
            }
            logger.debug("WebSocketHashSet size = ${webSocketHashSet.size}")
        }
    }

    private fun removeSocketFromHashSet(webSocket: WebSocket) {
        logger.debug("Websocket ${webSocket.hashCode()} has closed")
        webSocketHashSet.remove(webSocket)
    }
}
