/*
 * Holds the prescription form for one appointment and saves its edits to the server through the
 * prescription API. init clears the form, loads the appointment's prescriptions into formData and
 * LiveData, then starts or stops the autosave timer based on the appointment status. Saves come
 * from the timer every minute and from onNavigate, and both go through savePrescriptions, which
 * holds saveLock for the whole save. appointmentId is shared state: init sets it, onCleared clears
 * it, and a save that finds it null does nothing.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_details.data.source.prescriptions.IPrescriptionApi
import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionModel
import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionsInfoModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.apache.log4j.Logger

@SuppressLint("CheckResult")
class OldPrescriptionsViewModel @Inject constructor(
    @Api private val prescriptionApi: IPrescriptionApi,
    private val workThreadExecutor: WorkThreadExecutor,
    private val UIThreadScheduler: UIThreadScheduler
) : BaseViewModel() {

    companion object {
        /**
         * Seconds between timer saves; the first save comes this long after the timer starts, not
         * at once.
         */
        const val AUTOSAVE_INTERVAL_SECONDS = 60L
    }

    private var appointmentId: String? = null

    private val _prescriptionsInfoLiveData = MutableLiveData<PrescriptionsInfoModel>()
    val prescriptionsInfoLiveData: LiveData<PrescriptionsInfoModel> = _prescriptionsInfoLiveData

    private val logger: Logger = FemiLogger.getLogger(OldPrescriptionsViewModel::class.java)

    private val autoSaveHandler = AutoSaveHandler()

    private val saveLock = Any()

    val formData = PrescriptionsFormData()

    fun init(appointmentId: String) {
        logger.info("Initialized with $appointmentId")
        // Clearing before the new id is set keeps rows from a previous appointment from being
        // saved under this one.
        formData.clear()
        this.appointmentId = appointmentId
        val disposable = prescriptionApi.getPrescriptionsInfo(appointmentId)
            .subscribeOn(Schedulers.from(workThreadExecutor))
            .observeOn(UIThreadScheduler.scheduler())
            .subscribe({ model ->
                formData.updatePrescriptions(model?.prescriptions?.toMutableList() ?: ArrayList())
                _prescriptionsInfoLiveData.postValue(model)
                // Restarts the timer for the loaded status, so calling init again replaces the old
                // timer instead of adding a second one.
                autoSaveHandler.update(model.appointmentStatus)
            }, {
                it.printStackTrace()
            })
        subscriptions?.add(disposable)
    }

    fun deletePrescription(prescription: PrescriptionModel) {
        val disposable = prescriptionApi.deletePrescription(appointmentId ?: "", prescription)
            .subscribeOn(Schedulers.from(workThreadExecutor))
            .observeOn(UIThreadScheduler.scheduler())
            .subscribe({
                logger.debug("Prescription is deleted")
            }, {
                logger.debug("Error is occurred on prescription deleting")
            })
        subscriptions?.add(disposable)
    }

    // Updates prescriptions already stored on the server and creates the new non-blank ones.
    // Saves run one at a time, so a new prescription is created only once.
    private fun savePrescriptions(): Completable = Completable.fromAction { synchronized(saveLock) { (appointmentId?.let {
        // The info is fetched again at save time, so the permission and existence checks use the
        // server's current state, not the model shown in the UI.
        prescriptionApi.getPrescriptionsInfo(it).flatMap { info ->
            val completables = formData.prescriptions.map { viewModel ->
                val prescription = viewModel.delegate
                // A row created by an earlier save gets its id from the create response, so the
                // next save finds it here and updates it instead of creating it again.
                val hasPrescriptionInDB = info.prescriptions.any { p -> p.id == prescription.id }
                when {
                    hasPrescriptionInDB && canUpdatePrescriptions(info) ->
                        prescriptionApi.updatePrescription(it, viewModel.delegate)
                    // Rows that are blank, or that fail the add check, are skipped, and so are
                    // stored rows that fail the update check.
                    !hasPrescriptionInDB and viewModel.isNotBlank() and canAddPrescriptions(info) ->
                        prescriptionApi.createPrescription(it, prescription)
                            .doOnSuccess { id -> prescription.id = id.toInt() }
                            .ignoreElement()
                    else -> Completable.complete()
                }
            }
            // The calls are only collected here; flatMapCompletable below runs them together and
            // completes when all finish, or fails on the first error.
            Single.just(completables)
        }.toObservable().flatMapIterable { completableArray ->
            completableArray
        }.flatMapCompletable {
            it
        }
    } ?: Completable.complete()).blockingAwait() } }.subscribeOn(Schedulers.io())

    /**
     * True only for an ONGOING appointment where both canUpdate and canCreate are set and at least
     * one conversation is CONNECTING, IN_PROGRESS, ENDED or DISCONNECTED. For example, ONGOING
     * with both flags and conversations [IN_PROGRESS] gives true, but with canCreate false it
     * gives false.
     */
    fun canAddPrescriptions(info: PrescriptionsInfoModel): Boolean {
        when (info.appointmentStatus) {
            AppointmentStatus.ONGOING -> {
                if (info.permissionsMap.canUpdate and info.permissionsMap.canCreate) {
                    if (info.conversationsStatuses.any { status -> status in arrayOf(ConversationStatus.CONNECTING, ConversationStatus.IN_PROGRESS, ConversationStatus.ENDED, ConversationStatus.DISCONNECTED) }) return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Uses the same test as canAddPrescriptions, and also passes any ONGOING appointment that
     * already has stored prescriptions. For example, ONGOING with canCreate false and one stored
     * prescription gives true, while any status other than ONGOING gives false.
     */
    fun canUpdatePrescriptions(info: PrescriptionsInfoModel): Boolean {
        when (info.appointmentStatus) {
            AppointmentStatus.ONGOING -> {
                val conversationForUpdate = if (info.permissionsMap.canUpdate and info.permissionsMap.canCreate) {
                    info.conversationsStatuses.any { status ->
                        status in arrayOf(ConversationStatus.CONNECTING, ConversationStatus.IN_PROGRESS, ConversationStatus.ENDED, ConversationStatus.DISCONNECTED)
                    }
                } else {
                    false
                }
                return (info.prescriptions.isNotEmpty() || conversationForUpdate)
            }
            else -> return false
        }
    }

    /**
     * A one-off save when leaving the screen; a failure is only logged, and the form keeps its
     * state for the next save.
     */
    fun onNavigate() {
        val disposable = savePrescriptions()
                .subscribeOn(Schedulers.from(workThreadExecutor))
                .observeOn(UIThreadScheduler.scheduler())
                .subscribe({
                    logger.debug("Prescriptions are saved")
                }, {
                    logger.debug("Error is occurred on prescriptions saving")
                })
        subscriptions?.add(disposable)
    }

    /**
     * Stops the timer; clearing the id makes any save still queued complete without calling the
     * API, because the id is read only when the save runs.
     */
    override fun onCleared() {
        super.onCleared()
        autoSaveHandler.dispose()
        appointmentId = null
    }

    /**
     * Owns at most one timer subscription, and always disposes the current one before making
     * another.
     */
    private inner class AutoSaveHandler {

        private val unsupportedStatuses = arrayOf(AppointmentStatus.CANCELED, AppointmentStatus.DELETED)

        private var subscription: Disposable? = null

        fun update(status: Int) {
            dispose()
            // For a canceled or deleted appointment the old timer is already stopped, so no saves
            // run until update is called with another status.
            if (status in unsupportedStatuses) {
                logger.info("AutoSaveHandler stopped")
                return
            }
            logger.info("AutoSaveHandler started")
            subscription = Observable
                .interval(AUTOSAVE_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .flatMap {
                    // Errors become completion so one failed save does not end the timer. Saves
                    // run one at a time, each waiting for any save still running.
                    savePrescriptions()
                        .onErrorComplete()
                        .toSingleDefault(Any()).toObservable()
                }
                .subscribeOn(Schedulers.from(workThreadExecutor))
                .observeOn(UIThreadScheduler.scheduler())
                .subscribe({
                    logger.info("Prescriptions saved by timer")
                }, {
                    logger.info("Error while saving prescriptions by timer: $it")
                })
        }

        /**
         * Can be called more than once; the reference is kept, and only a live subscription is
         * disposed.
         */
        fun dispose() {
            subscription?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        }
    }
}
