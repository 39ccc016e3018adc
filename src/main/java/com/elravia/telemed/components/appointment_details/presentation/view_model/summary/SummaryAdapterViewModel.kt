/*
 * Keeps the editable list of summary items for an adapter and applies each edit through a use case
 * that turns the current list into a new one. postSummaryModel seeds the list from a SummaryModel
 * with SummaryItemModelConverter. Each later edit reads the cached list, runs its use case with
 * that list and its own arguments, and on success posts the returned list. postItemModelList
 * writes both the cache field and the LiveData. getSummaryModel runs the converter the other way
 * to rebuild a SummaryModel from the current items.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_details.domain.interactor.summary.AddSummaryUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.DeleteDiagnosticUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.SetDiagnosticItemUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.SetSummaryItemUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.ToggleSummaryUseCase
import com.elravia.telemed.components.appointment_details.presentation.model.summary.SummaryModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.FieldItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.factory.SummaryItemModelConverter
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

class SummaryAdapterViewModel @Inject constructor(private val summaryItemModelConverter: SummaryItemModelConverter,
                                                  private val toggleSummaryUseCase: ToggleSummaryUseCase,
                                                  private val addSummaryUseCase: AddSummaryUseCase,
                                                  private val deleteDiagnosticUseCase: DeleteDiagnosticUseCase,
                                                  private val setDiagnosticItemUseCase: SetDiagnosticItemUseCase,
                                                  private val setSummaryItemUseCase: SetSummaryItemUseCase) :
    ViewModel() {

    private val logger = FemiLogger.getLogger(SummaryAdapterViewModel::class.java)

    /**
     * Holds the latest list the adapter shows. The edit methods read the last posted list as their
     * input.
     */
    val summaryItemModelViewState = MutableLiveData<List<SummaryItemModel>>()

    @Volatile
    private var latestItemModelList: List<SummaryItemModel>? = null

    /**
     * canModify and summaryTemplateType are passed unchanged to the converter, and the result
     * replaces the whole list.
     */
    fun postSummaryModel(data: SummaryModel, canModify: Boolean, summaryTemplateType: String) {
        val summaryItemModels = summaryItemModelConverter.reverseConvert(data, canModify, summaryTemplateType)
        postItemModelList(summaryItemModels)
    }

    fun setDiagnosticItemModel(diagnosticId: Int, description: String, note: String) {

        // This is the last posted list, including one sent with postValue but not yet delivered.
        val oldItemModelList = getSummaryItemModelList()

        // Each edit method disposes only its own use case before executing it. An edit of one kind
        // therefore never disposes a pending edit of another kind.
        setDiagnosticItemUseCase.dispose()

        setDiagnosticItemUseCase.execute(object : BaseSingleObserver<List<SummaryItemModel>>() {
            override fun onSuccess(data: List<SummaryItemModel>) {
                postItemModelList(data)
            }

            // A failed edit is only logged. Nothing is posted, so both the shown list and the
            // cache keep their old value.
            override fun onError(error: Throwable) {
                logger.error(error.message)
            }
        }, SetDiagnosticItemUseCase.Params.set(oldItemModelList, diagnosticId, description, note))

    }

    /**
     * Follows the same read, dispose, execute, post flow as setDiagnosticItemModel, with
     * SetSummaryItemUseCase.
     */
    fun setFieldItemModel(newItem: FieldItemModel, summaryTitle: Int) {

        val oldItemModelList = getSummaryItemModelList()

        setSummaryItemUseCase.dispose()

        setSummaryItemUseCase.execute(object : BaseSingleObserver<List<SummaryItemModel>>() {
            override fun onSuccess(data: List<SummaryItemModel>) {
                postItemModelList(data)
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
            }
        }, SetSummaryItemUseCase.Params.set(oldItemModelList, newItem, summaryTitle))
    }

    /**
     * What toggling changes for the section with this title is decided by ToggleSummaryUseCase
     * from the cached list.
     */
    fun toggleSummary(title: Int) {

        val oldItemModelList = getSummaryItemModelList()

        toggleSummaryUseCase.dispose()

        toggleSummaryUseCase.execute(object : BaseSingleObserver<List<SummaryItemModel>>() {
            override fun onSuccess(data: List<SummaryItemModel>) {
                postItemModelList(data)
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
            }
        }, ToggleSummaryUseCase.Params.toggle(oldItemModelList, title))
    }

    fun addDiagnostic(summaryTitle: Int, canModifySummary: Boolean) {

        val oldItemModelList = getSummaryItemModelList()

        addSummaryUseCase.dispose()

        addSummaryUseCase.execute(object : BaseSingleObserver<List<SummaryItemModel>>() {
            override fun onSuccess(data: List<SummaryItemModel>) {
                postItemModelList(data)
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
            }
        }, AddSummaryUseCase.Params.add(oldItemModelList, summaryTitle, canModifySummary))
    }

    /**
     * summaryTitle, diagnosticId and canModifySummary go into Params together with the cached
     * list. The use case returns the list that will be shown.
     */
    fun deleteDiagnostic(summaryTitle: Int, diagnosticId: Int, canModifySummary: Boolean) {
        val oldItemModelList = getSummaryItemModelList()

        deleteDiagnosticUseCase.dispose()

        deleteDiagnosticUseCase.execute(object : BaseSingleObserver<List<SummaryItemModel>>() {
            override fun onSuccess(data: List<SummaryItemModel>) {
                postItemModelList(data)
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
            }
        }, DeleteDiagnosticUseCase.Params.remove(oldItemModelList, summaryTitle, diagnosticId, canModifySummary))
    }

    /**
     * Reads the LiveData value rather than the cache field, and falls back to an empty list if
     * nothing has been set. oldSummaryModel is handed to the converter along with the items.
     */
    fun getSummaryModel(oldSummaryModel: SummaryModel): SummaryModel {

        return summaryItemModelConverter.convert(summaryItemModelViewState.value ?: listOf(), oldSummaryModel)
    }

    /**
     * Before the first post this returns an empty list, so an edit called that early runs its use
     * case on no items.
     */
    private fun getSummaryItemModelList(): List<SummaryItemModel> {
        return latestItemModelList ?: listOf()
    }

    /**
     * The cache is written before postValue, so an edit called right after this returns already
     * starts from the new list. If postValue runs several times before the main thread handles it,
     * LiveData delivers only the last list.
     */
    private fun postItemModelList(list: List<SummaryItemModel>) {
        latestItemModelList = list
        summaryItemModelViewState.postValue(list)
    }

    /**
     * Disposes all five edit use cases when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        toggleSummaryUseCase.dispose()
        addSummaryUseCase.dispose()
        deleteDiagnosticUseCase.dispose()
        setDiagnosticItemUseCase.dispose()
        setSummaryItemUseCase.dispose()
    }
}
