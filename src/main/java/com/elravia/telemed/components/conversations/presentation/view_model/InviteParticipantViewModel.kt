/*
 * Sends a participant invitation through a use case and reports the outcome as a one-shot event.
 * The screen's InviteParticipantModel is converted by the mapper into use-case parameters.
 * Completion and failure both end up as a ConfirmationViewState posted to
 * inviteParticipantViewState.
 */
package com.elravia.telemed.components.conversations.presentation.view_model

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.conversations.domain.interactor.InviteParticipantUseCase
import com.elravia.telemed.components.conversations.presentation.mapper.InviteParticipantModelMapper
import com.elravia.telemed.components.conversations.presentation.model.InviteParticipantModel
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.presentation.view_model.ConfirmationViewState
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

import org.apache.log4j.Logger

class InviteParticipantViewModel @Inject constructor(
    private val inviteParticipantUseCase: InviteParticipantUseCase,
    private val inviteParticipantModelMapper: InviteParticipantModelMapper
) : ViewModel() {


    private val logger: Logger =
        FemiLogger.getLogger(InviteParticipantViewModel::class.java)

    /**
     * Receives Success when the invite completes, or Error carrying the throwable. The screen
     * observes this to show the result once.
     */
    val inviteParticipantViewState =
        SingleLiveEvent<ConfirmationViewState>()

    fun inviteParticipant(model: InviteParticipantModel) {
        // dispose is called before each new execute, so a repeated invite starts from a fresh call
        // on the use case.
        inviteParticipantUseCase.dispose()
        inviteParticipantUseCase.execute(
            object : BaseCompletableObserver() {
                override fun onComplete() {
                    // postValue can be called from any thread, so the observer may be invoked off
                    // the main thread and still deliver safely.
                    inviteParticipantViewState.postValue(ConfirmationViewState.Success())
                }

                // The error is logged as text, and the same throwable is also handed to the view
                // state so the screen can react to it.
                override fun onError(error: Throwable) {
                    logger.error(error.toString())
                    inviteParticipantViewState.postValue(ConfirmationViewState.Error(error))
                }
            },
            InviteParticipantUseCase.Params.invite(inviteParticipantModelMapper.reverse(model))
        )
    }
}
