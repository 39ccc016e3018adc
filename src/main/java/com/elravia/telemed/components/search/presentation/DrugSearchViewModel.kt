/*
 * Runs drug searches as the user types and publishes the latest result list as LiveData. Each new
 * query disposes the previous subscription, so a slow earlier reply cannot overwrite a newer one.
 * Posting null clears the list, and an empty list marks a failed search.
 */
package com.elravia.telemed.components.search.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel
import com.elravia.telemed.components.search.Searcher

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class DrugSearchViewModel @Inject constructor(private val drugSearcher: Searcher<DrugModel>) :
    SearchViewModel<DrugModel>(drugSearcher) {

    /**
     * The in-flight search. It is replaced on each query and disposed on a short query and in
     * onCleared.
     */
    private var disposable: Disposable? = null

    private val _resultsLiveData = MutableLiveData<List<DrugModel>>()
    override val itemLiveData: LiveData<List<DrugModel>> = _resultsLiveData

    override fun querySearch(query: String?) {
        // Fewer than three characters, or whitespace only, cancels the search and posts null. For
        // example, "as" or "   " clears the list, while "asp" starts a search.
        if (query == null || query.isBlank() || query.length < 3) {
            disposable?.dispose()
            _resultsLiveData.postValue(null)
        } else if (query.length > 2) {
            if (disposable?.isDisposed == false) disposable?.dispose()
            disposable = drugSearcher.searchAsync(query)
                .subscribe({
                    // postValue is used because the Single runs without a scheduler, so the
                    // callback may arrive on a background thread.
                    _resultsLiveData.postValue(it)
                }, {
                    // Any error shows as an empty list, which makes the activity display its
                    // no-results view.
                    _resultsLiveData.postValue(emptyList())
                })
        }
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}
