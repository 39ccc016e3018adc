/*
 * Drives an upcoming-appointments screen through three independent Rx streams: a web-socket
 * listener, a flow of appointment card lists, and a periodic tick computed from schedules. Each
 * start method disposes the stream's previous subscription, stores the new disposable in its own
 * field and adds it to the inherited subscriptions container when one exists, so repeated calls
 * leave one live stream of each kind. Card lists and their errors reach observers through
 * upcomingAppointmentsViewState, and tick results through timeTickViewStates. The web-socket
 * stream posts nothing and only logs completion or failure.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_enforced.domain.interactor.FlowCallTickTimeUseCase
import com.elravia.telemed.components.appointment_enforced.domain.model.UpcomingTick
import com.elravia.telemed.components.appointment_upcoming.domain.interactor.FlowUpcomingAppointmentCardListUseCase
import com.elravia.telemed.components.appointment_upcoming.domain.interactor.FlowWebSocketUpcomingAppointmentUseCase
import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentCardMapper
import com.elravia.telemed.components.appointments.presentation.mapper.ScheduleMapper
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.model.ScheduleModel
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.apache.log4j.Logger

class EnforcedQueueViewModel @Inject constructor(
    private val sessionManager: IJwtSessionManager,
    private val appointmentCardMapper: AppointmentCardMapper,
    private val scheduleMapper: ScheduleMapper,
    private val flowTickTimeUseCase: FlowCallTickTimeUseCase,
    private val flowUpcomingAppointmentCardListUseCase: FlowUpcomingAppointmentCardListUseCase,
    private val flowWebSocketUpcomingAppointmentUseCase: FlowWebSocketUpcomingAppointmentUseCase
) : BaseViewModel() {
    private val logger: Logger = FemiLogger.getLogger(EnforcedQueueViewModel::class.java)
    /**
     * Each of these fields holds the latest disposable of one stream, so a restart or stop method
     * can cancel exactly that stream.
     */
    private var flowUpcomingAppointmentCardDisposable: Disposable? = null
    private var upcomingAppointmentsDisposable: Disposable? = null
    private var tickTimeDisposable: Disposable? = null

    /**
     * Written with postValue, so the observers may emit from any thread.
     */
    val timeTickViewStates = MutableLiveData<UpcomingTickerViewState>()
    val upcomingAppointmentsViewState = MutableLiveData<UpcomingAppointmentsViewState>()

    fun flowWebSocketUpcomingAppointments() {
        val onListen = object : BaseCompletableObserver() {
            override fun onError(error: Throwable) {
                logger.error("Error receiving upcoming appointment on web socket", error)
            }

            override fun onComplete() {
                logger.debug("Finished receiving upcoming appointments on web socket")
            }
        }

        // A null user id is replaced with an empty string, so Params.load always gets a non-null
        // value.
        val userId = sessionManager.userId ?: ""

        // The old listener is disposed first, so a second call does not leave two web-socket
        // subscriptions running.
        upcomingAppointmentsDisposable?.dispose()
        upcomingAppointmentsDisposable =
            flowWebSocketUpcomingAppointmentUseCase.invoke(
                onListen,
                FlowWebSocketUpcomingAppointmentUseCase.Params.load(userId)
            )
        subscriptions?.add(upcomingAppointmentsDisposable!!)
    }

    /**
     * Each list the use case emits is mapped to presentation models and posted as Data. A failure
     * is posted as Error.
     */
    fun flowUpcomingAppointmentList() {
        val onListen = object : BaseFlowableSubscriber<List<AppointmentCard>>() {
            override fun onError(error: Throwable) {
                upcomingAppointmentsViewState.postValue(UpcomingAppointmentsViewState.Error(error))
            }

            override fun onNext(data: List<AppointmentCard>) {
                val appointmentCards = appointmentCardMapper.map(data)
                upcomingAppointmentsViewState.postValue(
                    UpcomingAppointmentsViewState.Data(
                        appointmentCards
                    )
                )
            }
        }

        // Same restart rule as the web-socket stream: cancel the old flow before subscribing
        // again.
        flowUpcomingAppointmentCardDisposable?.dispose()
        flowUpcomingAppointmentCardDisposable =
            flowUpcomingAppointmentCardListUseCase.invoke(onListen, Unit)
        subscriptions?.add(flowUpcomingAppointmentCardDisposable!!)
    }

    /**
     * Schedule models are converted back to domain schedules with reverse before they are handed
     * to the tick use case.
     */
    fun startTick(scheduleModels: List<ScheduleModel>) {
        val schedules = scheduleMapper.reverse(scheduleModels)
        val onListen = object : BaseObserver<UpcomingTick>() {
            override fun onComplete() {
                // nothing to do
            }

            override fun onError(error: Throwable) {
                timeTickViewStates.postValue(UpcomingTickerViewState.Error(error))
            }

            override fun onNext(data: UpcomingTick) {
                // Overdue takes precedence over upcoming. For example, overdueCount 2 with
                // minutesToClosestStart -5 posts OverdueData(true, 5), because the minutes are
                // negated. With overdueCount 0, upcomingCount 1 and 12 minutes, the else branch
                // posts UpcomingData(false, 12).
                if (data.overdueCount > 0) {
                    timeTickViewStates.postValue(
                        UpcomingTickerViewState.OverdueData(
                            data.overdueCount > 1,
                            -data.minutesToClosestStart
                        )
                    )
                } else {
                    timeTickViewStates.postValue(
                        UpcomingTickerViewState.UpcomingData(
                            data.upcomingCount > 1,
                            data.minutesToClosestStart
                        )
                    )
                }
            }
        }

        // Restarting with a new schedule list cancels the previous tick stream, so only ticks for
        // the latest schedules are posted.
        tickTimeDisposable?.dispose()
        tickTimeDisposable =
            flowTickTimeUseCase.execute(
                onListen,
                FlowCallTickTimeUseCase.Params.startTick(schedules)
            )
        subscriptions?.add(tickTimeDisposable!!)
    }

    /**
     * Only disposes the tick stream. The field keeps the disposed reference until the next
     * startTick replaces it.
     */
    fun stopTick() {
        tickTimeDisposable?.dispose()
    }

    /**
     * Tick outcomes: the Boolean tells whether more than one appointment is in that state, and the
     * Long is the minute count shown to the user.
     */
    sealed class UpcomingTickerViewState {
        data class UpcomingData(val multipleUpcoming: Boolean, val minutesLeft: Long) :
            UpcomingTickerViewState()

        data class OverdueData(val multipleOverdue: Boolean, val minutesPassed: Long) :
            UpcomingTickerViewState()

        data class Error(val error: Throwable) : UpcomingTickerViewState()
    }

    /**
     * Outcomes of the card-list stream: either the mapped cards or the error that ended the flow.
     */
    sealed class UpcomingAppointmentsViewState {
        data class Data(
            val data: List<AppointmentCardModel>
        ) : UpcomingAppointmentsViewState()

        data class Error(val error: Throwable) : UpcomingAppointmentsViewState()
    }

    /**
     * Unlike stopTick, this also clears the field, so a later flowWebSocketUpcomingAppointments
     * call finds nothing to dispose.
     */
    fun stopWebSocketListening() {
        upcomingAppointmentsDisposable?.dispose()
        upcomingAppointmentsDisposable = null
    }
}
