/*
 * Adapts an OkHttp WebSocket to Apollo's SubscriptionTransport. connect() opens the socket with a
 * nested listener, send() writes each client message as JSON, and server events flow back from
 * that listener to the Apollo callback. The listener hands every raw event to an externally
 * supplied OkHttp listener first, then to the transport. The two atomic references hold the
 * per-connection state, and release() empties both so connect() can run again.
 */
package com.elravia.telemed.core.socket

import com.apollographql.apollo.subscription.OperationClientMessage
import com.apollographql.apollo.subscription.OperationServerMessage
import com.apollographql.apollo.subscription.SubscriptionTransport
import com.elravia.telemed.core.utils.FemiLogger

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket

class UmmanuSubscriptionTransport(
    private val webSocketRequest: Request,
    private val webSocketConnectionFactory: WebSocket.Factory,
    private val callback: SubscriptionTransport.Callback,
    private val externalListener : okhttp3.WebSocketListener
) : SubscriptionTransport {
    internal val webSocket = AtomicReference<WebSocket?>()
    internal val webSocketListener = AtomicReference<WebSocketListener?>()

    override fun connect() {
        val listener = WebSocketListener(this, externalListener)
        // Only one connect wins while a listener is installed. A second call before release()
        // throws instead of opening a parallel socket.
        if (!webSocketListener.compareAndSet(null, listener)) {
            throw IllegalStateException("Already connected")
        }
        webSocket.set(webSocketConnectionFactory.newWebSocket(webSocketRequest, listener))
    }

    override fun disconnect(message: OperationClientMessage) {
        // getAndSet(null) closes the socket at most once, even under concurrent calls. 1001 is the
        // WebSocket going-away close code, and the client message JSON is sent as the close
        // reason.
        webSocket.getAndSet(null)?.close(
            1001,
            message.toJsonString()
        )
        release()
    }

    override fun send(message: OperationClientMessage) {
        LOG.debug("--> "+message.toJsonString())
        val socket = webSocket.get()
        if (socket == null) {
            // A closed or never-opened transport reports this through the Apollo callback instead
            // of throwing to the caller.
            callback.onFailure(IllegalStateException("Send attempted on closed connection"))
            return
        }
        socket.send(message.toJsonString())
    }

    internal fun onOpen() {
        callback.onConnected()
    }

    internal fun onMessage(message: OperationServerMessage) {
        callback.onMessage(message)
    }

    internal fun onFailure(t: Throwable?) {
        // The finally block releases the connection state even if the callback throws.
        try {
            callback.onFailure(t)
        } finally {
            release()
        }
    }

    internal fun onClosed() {
        try {
            callback.onClosed()
        } finally {
            release()
        }
    }

    internal fun release() {
        // The listener's weak references are cleared first, so later OkHttp events on the old
        // socket reach neither this transport nor the external listener.
        webSocketListener.getAndSet(null)?.release()
        webSocket.set(null)
    }




    class Factory(
        webSocketUrl: String,
        private val webSocketConnectionFactory: WebSocket.Factory,
        private val externalListener: okhttp3.WebSocketListener
    ) :
        SubscriptionTransport.Factory {
        /**
         * The request is built once and shared by every transport this factory creates. The
         * subprotocol header asks the server for graphql-ws framing.
         */
        private val webSocketRequest: Request = Request.Builder()
            .url(webSocketUrl)
            .addHeader("Sec-WebSocket-Protocol", "graphql-ws")
            .addHeader("Cookie", "").build()

        override fun create(callback: SubscriptionTransport.Callback): SubscriptionTransport {
            return UmmanuSubscriptionTransport(webSocketRequest, webSocketConnectionFactory, callback, externalListener)
        }
    }

    /**
     * Both targets are held weakly, so the listener OkHttp keeps does not keep the transport or
     * the external listener alive. Events that arrive after either is collected or released are
     * dropped.
     */
    class WebSocketListener(
        delegate: UmmanuSubscriptionTransport,
        listener: okhttp3.WebSocketListener
    ) : okhttp3.WebSocketListener() {
        val delegateRef: WeakReference<UmmanuSubscriptionTransport> = WeakReference(delegate)
        val delegateRefExternal: WeakReference<okhttp3.WebSocketListener> = WeakReference(listener)

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // The external listener sees each event before the transport and the Apollo callback
            // do.
            delegateRefExternal.get()?.onOpen(webSocket, response)
            delegateRef.get()?.onOpen()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            LOG.debug("<-- "+text)
            delegateRefExternal.get()?.onMessage(webSocket, text)
            // The raw text is forwarded before it is parsed into an OperationServerMessage.
            delegateRef.get()?.onMessage(OperationServerMessage.fromJsonString(text))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            delegateRefExternal.get()?.onFailure(webSocket, t, response)
            delegateRef.get()?.onFailure(t)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            delegateRefExternal.get()?.onClosing(webSocket, code, reason)
            delegateRef.get()?.onClosed()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            delegateRefExternal.get()?.onClosed(webSocket, code, reason)
            delegateRef.get()?.onClosed()
        }

        fun release() {
            delegateRef.clear()
            delegateRefExternal.clear()
        }
    }

    companion object {
        private val LOG =  FemiLogger.getLogger(UmmanuSubscriptionTransport::class.java)
    }
}
