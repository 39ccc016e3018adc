/*
 * Keeps the summary form of one appointment in sync with the server through ISummaryApi. init
 * first saves whatever is pending for the previous appointment, then switches the id, clears the
 * form and loads the new summary info, filling formData from its first summary. After a load,
 * AutoSaveHandler saves formData every minute unless the appointment is canceled or deleted, and
 * onNavigate saves once more. Every save rereads the server state and, through canModifySummary,
 * creates, updates or skips the summary.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_details.data.model.SummaryInfoApiModel
import com.elravia.telemed.components.appointment_details.data.source.summaries.ISummaryApi
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Holds the summary form of the appointment page.
 * The flow of loading data is next:
 * 1) Save pending form data and get [SummaryInfoApiModel] from server
 * 2) If the server has no summary, create an empty [SummaryFormData]
 * 3) Otherwise copy data from the first summary of [SummaryInfoApiModel] to [SummaryFormData]
 *
 * It must be initialized only when an appointment is selected.
 */
class SummaryViewModel @Inject constructor(
    @Api private val summaryApi: ISummaryApi,
    private val workThreadExecutor: WorkThreadExecutor,
    private val UIThreadScheduler: UIThreadScheduler
) :
    BaseViewModel() {

    /**
     * Null until a load succeeds, and again while switching appointments; saves read its fields,
     * so edits made to this instance are what gets sent.
     */
    var formData: SummaryFormData? = null
    private var appointmentId: String? = null

    private val _SummaryInfoLiveData: MutableLiveData<SummaryInfoApiModel> = MutableLiveData()
    val summaryInfoLiveData: LiveData<SummaryInfoApiModel>
        get() = _SummaryInfoLiveData

    private val logger = FemiLogger.getLogger(SummaryViewModel::class.java)
    private val autoSaveHandler = AutoSaveHandler()

    fun init(appointmentId: String) {
        // Repeat calls for the current appointment are ignored, so the form is not reloaded and
        // its edits are not replaced.
        if (this.appointmentId == appointmentId) {
            logger.info("Already initialized")
            return
        }
        subscriptions?.dispose()
        subscriptions = CompositeDisposable()

        logger.info("Initialized with $appointmentId")

        // saveSummary binds the old appointmentId at this call, so pending text goes to the
        // previous appointment before the id changes below.
        val disposable = saveSummary(formData?.summary, formData?.referral)
            .andThen(Completable.fromRunnable {
                this.appointmentId = appointmentId
                formData = null
                autoSaveHandler.dispose()
            })
            .andThen(summaryApi.getSummaryInfo(appointmentId))
            .subscribeOn(Schedulers.from(workThreadExecutor))
            .observeOn(UIThreadScheduler.scheduler())
            .subscribe({ data ->
                formData = if (data.summaries.isNotEmpty()) {
                    data.summaries[0].let {
                        SummaryFormData(
                            it.description,
                            it.referral
                        )
                    }
                } else {
                    SummaryFormData()
                }
                _SummaryInfoLiveData.postValue(data)
                autoSaveHandler.update(data.appointmentStatus)
            }, {
                it.printStackTrace()
                // The id is reset only when formData is null, which holds for any failure after
                // the switch, so a later init with the same id retries the load.
                if (formData == null) {
                    this.appointmentId = null
                }
            })
        subscriptions?.add(disposable)
    }

    fun onNavigate() {
        formData?.let {
            // Saves only when a form is loaded; with no appointment id saveSummary completes at
            // once.
            val disposable = saveSummary(it.summary, it.referral)
                .subscribeOn(Schedulers.from(workThreadExecutor))
                .observeOn(UIThreadScheduler.scheduler())
                .subscribe({
                    logger.info("SummaryViewModel saved on leave fragment: $formData")
                }, {
                    logger.info("Error while saving summary on leave fragment: $it")
                    it.printStackTrace()
                })
            subscriptions?.add(disposable)
        }
    }

    // Only appointments with status 1 can be modified, and only while a conversation is in
    // status 0, 7, 5 or 3 (with update permission) or a summary already exists.
    fun canModifySummary(info: SummaryInfoApiModel) =
        info.let {
            // && binds tighter than ||, so this reads ONGOING and (update permission with a
            // matching conversation, or an existing summary). An ONGOING appointment without
            // update permission but with one summary gives true; one with permission, no summaries
            // and no matching conversation gives false.
            it.appointmentStatus == AppointmentStatus.ONGOING &&
                    (it.permissionsMap.canUpdate &&
                            it.conversationsStatuses.any { conversationStatus ->
                                listOf(ConversationStatus.CONNECTING, ConversationStatus.IN_PROGRESS, ConversationStatus.ENDED, ConversationStatus.DISCONNECTED).contains(conversationStatus)
                            } || it.summaries.isNotEmpty())
        }

    private fun saveSummary(description: String?, referral: String?): Completable {
        // Fetches fresh info on every call, so the decision uses the current server state rather
        // than the last posted value.
        return appointmentId?.let { appointmentId ->
            summaryApi.getSummaryInfo(appointmentId)
                .flatMapCompletable { response ->
                    when {
                        // Creates only when there is no summary yet and the description has text;
                        // a null referral is sent as empty. With description "abc", referral null
                        // and no summaries, this sends createSummary(id, "abc", "").
                        response.summaries.firstOrNull() == null && !description.isNullOrEmpty() && canModifySummary(
                            response
                        )
                        -> summaryApi.createSummary(appointmentId, description ?: "", referral ?: "")

                        // Null fields fall back to the server's current values, so a null referral
                        // keeps the stored one.
                        response.summaries.firstOrNull() != null && canModifySummary(response)
                        -> summaryApi.updateSummary(
                            appointmentId,
                            response.summaries[0].summaryId,
                            description
                                ?: response.summaries[0].description,
                            referral
                                ?: response.summaries[0].referral
                        )

                        else -> Completable.complete()
                    }
                }
        } ?: Completable.complete()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer and resets state; the pending form is not saved here.
        autoSaveHandler.dispose()
        formData = null
        appointmentId = null
    }

    private inner class AutoSaveHandler {

        private val unsupportedStatuses = arrayOf(AppointmentStatus.CANCELED, AppointmentStatus.DELETED)

        private var subscription: Disposable? = null

        fun update(status: Int) {
            // Cancels any previous timer so only one runs per view model.
            dispose()
            if (status in unsupportedStatuses) {
                logger.info("AutoSaveHandler stopped")
                return
            }
            logger.info("AutoSaveHandler started")
            // Captures the current formData instance; nothing starts when formData is null.
            formData?.let { data ->
                subscription = Observable.interval(1, TimeUnit.MINUTES)
                    .flatMap {
                        // The first save runs one minute after start. onErrorComplete turns a
                        // failed save into an item so the interval keeps running; flatMap does not
                        // wait, so a save lasting over a minute can overlap the next.
                        saveSummary(data.summary, data.referral)
                            .onErrorComplete().toSingleDefault(Any()).toObservable()
                    }
                    .subscribeOn(Schedulers.from(workThreadExecutor))
                    .observeOn(UIThreadScheduler.scheduler())
                    .subscribe({
                        logger.info("Summary saved by timer")
                    }, {
                        logger.info("Error while saving summary by timer: $it")
                    })
            }
        }

        fun dispose() {
            subscription?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        }
    }
}
