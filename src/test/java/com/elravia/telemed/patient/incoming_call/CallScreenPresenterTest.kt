/*
 * Drives CallScreenPresenter through a view, a model and a navigator written here, each of which
 * appends a word to `events`. Each test therefore checks the exact order of the presenter's calls.
 * The model answers accept and decline at once, through success or failure depending on
 * `serverFails`. It also keeps the presenter's status listener in `status`, so a test can feed
 * conversation statuses as the server would. JUnit builds a new instance for every test, so the
 * list and the flag start empty each time.
 */
package com.elravia.telemed.patient.incoming_call

import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.patient.fragments.callscreen.CallScreenContract
import com.elravia.telemed.patient.fragments.callscreen.CallScreenPresenter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ringing screen's rules, with the screen, the server and the host activity played here. */
class CallScreenPresenterTest {

    private val events = mutableListOf<String>()
    /**
     * A no-op until listenConversationStatus stores the presenter's listener; the first test
     * relies on resume having stored it.
     */
    private var status: (Int) -> Unit = {}
    private var serverFails = false

    private val presenter = CallScreenPresenter(
        object : CallScreenContract.View {
            override fun startRinging() { events += "ring" }
            override fun stopRinging() { events += "silent" }
        },
        object : CallScreenContract.Model {
            override fun acceptCall(success: () -> Unit, failure: (Throwable) -> Unit) = answer(success, failure)
            override fun declineCall(success: () -> Unit, failure: (Throwable) -> Unit) = answer(success, failure)
            override fun listenConversationStatus(onStatus: (Int) -> Unit) { status = onStatus }
            override fun dispose() { events += "disposed" }
        },
        object : CallScreenContract.Navigator {
            override fun selectNextFragment() { events += "next" }
            override fun showConsultation() { events += "consultation" }
            override fun close() { events += "close" }
        }
    )

    /**
     * The callback runs before the call returns, so the presenter's reaction is in `events` when
     * the test asserts.
     */
    private fun answer(success: () -> Unit, failure: (Throwable) -> Unit) =
        if (serverFails) failure(IllegalStateException("server")) else success()

    @Test
    fun `the screen rings until the server moves the call out of ringing, then closes once`() {
        presenter.resume()
        status(ConversationStatus.CREATED)
        status(ConversationStatus.UNANSWERED)
        status(ConversationStatus.DECLINED)
        // Three statuses give only one silent-and-close pair, so statuses that come after the call
        // has left ringing must not close the screen again.
        assertEquals(listOf("ring", "silent", "close"), events)
    }

    @Test
    fun `an accepted call goes on to its next screen, a failed accept closes`() {
        presenter.acceptCall()
        serverFails = true
        presenter.acceptCall()
        // The first accept succeeds, giving silent then next; the second, with the server failing,
        // gives silent then close.
        assertEquals(listOf("silent", "next", "silent", "close"), events)
    }

    @Test
    fun `a declined call closes the screen, even when the server fails`() {
        serverFails = true
        presenter.declineCall()
        presenter.resume()
        presenter.onDestroy()
        // The failed decline still gives silent and close, the resume after it adds no ring, and
        // onDestroy disposes the model.
        assertEquals(listOf("silent", "close", "disposed"), events)
    }

    @Test
    fun `muted, the screen stays silent when it comes back`() {
        presenter.resume()
        presenter.mute()
        presenter.pause()
        presenter.resume()
        // Mute gives silent; after pause, the next resume calls stopRinging again, not
        // startRinging.
        assertEquals(listOf("ring", "silent", "silent"), events)
    }
}
