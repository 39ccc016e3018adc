package com.elravia.telemed.patient.fragments.callscreen

/**
 * The ringing screen: IncomingCallFragment is the View, IncomingCallActivity the Navigator.
 */
interface CallScreenContract {

    interface View {
        fun startRinging()
        fun stopRinging()
    }

    interface Presenter {
        fun acceptCall()
        fun declineCall()
        fun mute()
        fun pause()
        fun resume()
        fun onDestroy()
    }

    interface Model {
        fun acceptCall(success: () -> Unit, failure: (Throwable) -> Unit)
        fun declineCall(success: () -> Unit, failure: (Throwable) -> Unit)

        /**
         * Reports each status the server gives this screen's conversation.
         */
        fun listenConversationStatus(onStatus: (Int) -> Unit)
        fun dispose()
    }

    interface Navigator {
        fun selectNextFragment()
        fun showConsultation()
        fun close()
    }
}
