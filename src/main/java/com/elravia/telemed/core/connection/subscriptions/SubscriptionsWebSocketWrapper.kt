/*
 * Keeps one OkHttp WebSocket for subscriptions and carries every subscriber on a single
 * PublishSubject of parsed messages. subscribe starts a connection if needed. Each subscription
 * waits in pendingSubscriptions until the server answers init_success to the JWT init message sent
 * on open, and then moves to currentSubscriptions. On close or failure, all current subscriptions
 * move back to pending; while the user is logged in and the JWT was not rejected, a reconnect is
 * scheduled after 3 seconds. Shared state is guarded by the wrapper's monitor.
 */
package com.elravia.telemed.core.connection.subscriptions

import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.connection.ErrorCodes
import com.elravia.telemed.core.connection.subscriptions.messages.InitializeMessage
import com.elravia.telemed.core.connection.subscriptions.messages.SubscriptionMessage
import com.elravia.telemed.core.utils.FemiLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.subjects.PublishSubject

import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class SubscriptionsWebSocketWrapper(
    private val sessionManager: IJwtSessionManager,
    private val okHttpClient: OkHttpClient,
    private val url: String
) : ISubscriptionsWebSocket {
    /**
     * Moves Disconnected to Connecting, to Connected (socket open, init sent), to Initialized
     * (init_success); InvalidJWT, set after an init_fail with the invalid-JWT code, blocks
     * reconnection.
     */
    private enum class State {
        Connected,
        Connecting,
        InvalidJWT,
        Disconnected,
        Initialized
    }

    private val logger = FemiLogger.getLogger(SubscriptionsWebSocketWrapper::class.java)
    private val okHttpWebSocketListener = OkHttpWebSocketListener()

    private var ws: WebSocket? = null

    private val customHeaders = mapOf<String, String>("Sec-WebSocket-Protocol" to "graphql-subscriptions")

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(SubscriptionMessage::class.java, SubscriptionMessageTypeAdapter())
        .create()

    private var state: State = State.Disconnected
    /**
     * Single thread that runs the delayed reconnect attempts.
     */
    private val reconExecutor: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Subscriptions whose init message has not yet been sent on the current socket; drained on
     * init_success.
     */
    private val pendingSubscriptions = LinkedList<Subscription<*>>()
    private val currentSubscriptions = LinkedList<Subscription<*>>()
    /**
     * Every subscription_data frame is pushed here, and each subscriber filters and maps out its
     * own.
     */
    private val publisher: PublishSubject<SubscriptionMessage> = PublishSubject.create()

    @Synchronized
    override fun <T : Any> subscribe(subscription: Subscription<T>): Observable<T> {
        // connect() does nothing unless the state is Disconnected, so calling it on every
        // subscribe is cheap; the subscription is sent now only if the socket is already
        // initialized, otherwise it is queued.
        connect()
        if (state == State.Initialized) {
            logger.debug("Will send ${gson.toJson(subscription.initMessage)}")
            ws?.send(gson.toJson(subscription.initMessage))
            currentSubscriptions.add(subscription)
        } else {
            pendingSubscriptions.add(subscription)
        }
        // The Subscription serves as both predicate and mapper on the shared stream; disposing
        // removes it and, if the socket is initialized, sends its dispose message.
        return publisher.filter(subscription)
            .map(subscription)
            .doOnDispose(DisposeAction(subscription))
    }

    @Synchronized
    override fun connect() {
        // Only Disconnected starts a connection, so Connecting, Connected, Initialized and
        // InvalidJWT all ignore this call.
        if (state == State.Disconnected) {
            state = State.Connecting
            logger.debug("Connecting...")
            val request = Request.Builder().url(url).headers(Headers.of(customHeaders)).build()
            ws?.cancel()
            ws = okHttpClient.newWebSocket(request, okHttpWebSocketListener)
        }
    }

    override fun onLogout() {
        // Normal close code 1000; onClosed reconnects only if the session manager still reports a
        // login.
        ws?.close(1000, null)
    }

    private inner class DisposeAction(private val subscription: Subscription<*>) : Action {
        override fun run() {
            synchronized(this@SubscriptionsWebSocketWrapper) {
                currentSubscriptions.remove(subscription)
                pendingSubscriptions.remove(subscription)
                if (state == State.Initialized) {
                    gson.toJson(subscription.disposeMessage).let {
                        logger.debug("Will send $it")
                        ws?.send(it)
                    }
                }
            }
        }
    }

    private inner class OkHttpWebSocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            logger.debug("WebSocket connected")
            synchronized(this@SubscriptionsWebSocketWrapper) {
                state = State.Connected
                // The JWT goes in the init message; the server's init_success or init_fail reply
                // is handled in onMessage.
                webSocket.send(gson.toJson(InitializeMessage.create(sessionManager.jwt)))
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            logger.debug("$webSocket onMessage: $text")
            // Parsed once here to read the type; subscription_data frames are parsed a second time
            // for publishing.
            val subscriptionMessage = gson.fromJson(text, SubscriptionMessage::class.java)
            when (subscriptionMessage.messageType()) {
                "init_success" -> synchronized(this@SubscriptionsWebSocketWrapper) {
                    state = State.Initialized
                    // Drains in FIFO order, so subscriptions are sent in the order they were
                    // queued.
                    while (pendingSubscriptions.isNotEmpty()) {
                        val subscription = pendingSubscriptions.removeAt(0)
                        logger.debug("Will send ${gson.toJson(subscription.initMessage)}")
                        webSocket.send(gson.toJson(subscription.initMessage))
                        currentSubscriptions.add(subscription)
                    }
                }
                "subscription_data" -> publisher.onNext(
                    gson.fromJson(text, SubscriptionMessage::class.java)
                )
                "init_fail" -> synchronized(this@SubscriptionsWebSocketWrapper) {
                    subscriptionMessage.error?.let {
                        // Only the invalid-JWT error code changes the state; other init failures
                        // leave it Connected.
                        if (it.errorCode == ErrorCodes.ERROR_INVALID_JWT) {
                            state = State.InvalidJWT
                        }
                    }
                }
                else -> {
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            logger.error("On web socket closing: $code Reason : $reason" )
            // Answers the server's close handshake with code 1000 so that onClosed follows.
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            logger.error("On web socket closed: $code Reason : $reason" )
            synchronized(this@SubscriptionsWebSocketWrapper) {
                if (sessionManager.isLoggedIn) {
                    // InvalidJWT is kept and no reconnect is scheduled, so a rejected token stops
                    // the retry loop, because connect() ignores any state other than Disconnected.
                    if (state != State.InvalidJWT) {
                        state = State.Disconnected
                        reconExecutor.schedule(
                            Runnable { this@SubscriptionsWebSocketWrapper.connect() },
                            3,
                            TimeUnit.SECONDS
                        )
                    }
                } else {
                    state = State.Disconnected
                    logger.info("User is not logged in. Won't schedule reconnect.")
                }
                // Requeued so that the next init_success resubscribes them on the new socket.
                pendingSubscriptions.addAll(currentSubscriptions)
                currentSubscriptions.clear()
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            logger.error("On web socket failure: $t Response: $response")
            synchronized(this@SubscriptionsWebSocketWrapper) {
                val loggedIn = sessionManager.isLoggedIn
                // A logged-out user always resets the state to Disconnected, while a logged-in
                // user keeps InvalidJWT.
                if (!loggedIn || state != State.InvalidJWT) {
                    state = State.Disconnected
                }
                pendingSubscriptions.addAll(currentSubscriptions)
                currentSubscriptions.clear()
                // Like onClosed, this reconnects after 3 seconds only while the user is logged in
                // and the state is not InvalidJWT.
                if (loggedIn && state != State.InvalidJWT) {
                    reconExecutor.schedule(Runnable { this@SubscriptionsWebSocketWrapper.connect() }, 3, TimeUnit.SECONDS)
                }
            }
        }
    }
}
