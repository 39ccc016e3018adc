/*
 * Loads, updates and creates the summary of one appointment and exposes it to the view as a
 * DataViewState. getSummary maps the fetched Summary to a SummaryModel with SummaryMapper.
 * updateSummary and createSummary map the model back with summaryMapper.reverse and send it. On
 * completion they post the model they were given instead of loading it again. A separate use case
 * supplies a maximum summary length, which is posted to maxSummaryLengthViewState.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.SummaryMapper
import com.elravia.telemed.components.appointment_details.presentation.model.summary.SummaryModel
import com.elravia.telemed.components.appointments.domain.interactor.summary.CreateSummaryUseCase
import com.elravia.telemed.components.appointments.domain.interactor.summary.GetMaxSummaryLengthUseCase
import com.elravia.telemed.components.appointments.domain.interactor.summary.GetSummaryUseCase
import com.elravia.telemed.components.appointments.domain.interactor.summary.UpdateSummaryUseCase
import com.elravia.telemed.components.appointments.domain.model.Summary
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

class SummaryDropdownViewModel @Inject constructor(private val summaryMapper: SummaryMapper,
                                                   private val getSummaryUseCase: GetSummaryUseCase,
                                                   private val updateSummaryUseCase: UpdateSummaryUseCase,
                                                   private val createSummaryUseCase: CreateSummaryUseCase,
                                                   private val getMaxSummaryLengthUseCase: GetMaxSummaryLengthUseCase) :
    ViewModel() {

    private val logger = FemiLogger.getLogger(SummaryDropdownViewModel::class.java)

    /**
     * This class only ever posts DataViewState.Data here. Errors from every call are logged and
     * never posted, so observers get no error state from this ViewModel.
     */
    val summaryViewState = MutableLiveData<DataViewState<SummaryModel>>()

    val maxSummaryLengthViewState = SingleLiveEvent<Int>()

    /**
     * The use case is disposed before each execute. updateSummary and createSummary do the same
     * with their own use cases.
     */
    fun getSummary(appointmentId: String) {
        getSummaryUseCase.dispose()
        getSummaryUseCase.execute(object : BaseSingleObserver<Summary>() {
            override fun onSuccess(data: Summary) {
                // The mapped model becomes the state; whatever state was there before is replaced.
                val summaryModel: SummaryModel = summaryMapper.map(data)
                summaryViewState.postValue(DataViewState.Data(summaryModel))
            }

            override fun onError(error: Throwable) {
                logger.error("Error getting summaries", error)
            }
        }, GetSummaryUseCase.Params.get(appointmentId))
    }

    /**
     * On completion the state becomes the caller's own summaryModel, so the view shows the local
     * edit without a new load. On error the state keeps its previous value.
     */
    fun updateSummary(appointmentId: String, summaryModel: SummaryModel) {
        updateSummaryUseCase.dispose()
        updateSummaryUseCase.execute(object : BaseCompletableObserver() {
            override fun onComplete() {
                summaryViewState.postValue(DataViewState.Data(summaryModel))
            }

            override fun onError(error: Throwable) {
                logger.error(error.toString())
            }
        }, UpdateSummaryUseCase.Params.update(appointmentId, summaryMapper.reverse(summaryModel)))
    }

    /**
     * Same flow as updateSummary, with CreateSummaryUseCase; the model is reverse-mapped before it
     * is sent.
     */
    fun createSummary(appointmentId: String, summaryModel: SummaryModel) {
        createSummaryUseCase.dispose()
        createSummaryUseCase.execute(object : BaseCompletableObserver() {
            override fun onComplete() {
                summaryViewState.postValue(DataViewState.Data(summaryModel))
            }

            override fun onError(error: Throwable) {
                logger.error(error.toString())
            }
        }, CreateSummaryUseCase.Params.create(appointmentId, summaryMapper.reverse(summaryModel)))
    }

    /**
     * currentSummaryLength is only passed along in Params. The Int that comes back is posted as
     * is.
     */
    fun getMaxSummaryLength(currentSummaryLength: Int) {
        getMaxSummaryLengthUseCase.execute(object : BaseSingleObserver<Int>() {
            override fun onSuccess(data: Int) {
                maxSummaryLengthViewState.postValue(data)
            }

            override fun onError(error: Throwable) {
                logger.error("Error getting max summary length", error)
            }
        }, GetMaxSummaryLengthUseCase.Params.get(currentSummaryLength))
    }

    /**
     * Returns null when no state has been set yet, or when the state is something other than
     * DataViewState.Data. The generic part of the cast is erased at runtime, so only the Data type
     * is actually checked.
     */
    fun getSummaryModel(): SummaryModel? {

        val summaryData = summaryViewState.value as? DataViewState.Data<SummaryModel>
        return summaryData?.data
    }

    /**
     * Disposes getSummaryUseCase before handing on to super.onCleared.
     */
    override fun onCleared() {
        getSummaryUseCase.dispose()
        super.onCleared()
    }
}
