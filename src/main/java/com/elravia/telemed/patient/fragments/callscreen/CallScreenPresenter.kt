package com.elravia.telemed.patient.fragments.callscreen

import com.elravia.telemed.core.utils.FemiLogger

/**
 * Rings while the call waits for an answer. The call is over for this screen once it is accepted
 * or declined here, or once the server moves it out of the ringing status (1) by other means,
 * such as the caller hanging up or the call being missed.
 */
class CallScreenPresenter(
    private val view: CallScreenContract.View,
    private val model: CallScreenContract.Model,
    private val navigator: CallScreenContract.Navigator
) : CallScreenContract.Presenter {

    private var callOver = false
    private var muted = false

    init {
        model.listenConversationStatus { status ->
            if (!callOver && status != RINGING_STATUS) {
                LOG.debug("Conversation left the ringing status: $status")
                callOver = true
                view.stopRinging()
                navigator.close()
            }
        }
    }

    override fun acceptCall() {
        callOver = true
        view.stopRinging()
        model.acceptCall(
            success = { navigator.selectNextFragment() },
            failure = { error ->
                LOG.error("Failed to accept conversation: $error")
                navigator.close()
            }
        )
    }

    override fun declineCall() {
        callOver = true
        view.stopRinging()
        model.declineCall(
            success = { navigator.close() },
            failure = { error ->
                LOG.error("Failed to decline conversation: $error")
                navigator.close()
            }
        )
    }

    override fun mute() {
        muted = true
        view.stopRinging()
    }

    override fun pause() {
        view.stopRinging()
    }

    override fun resume() {
        if (!callOver && !muted) view.startRinging()
    }

    override fun onDestroy() {
        model.dispose()
    }

    companion object {
        private val LOG = FemiLogger.getLogger(CallScreenPresenter::class.java)
        private const val RINGING_STATUS = 1
    }
}
