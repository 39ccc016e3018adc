/*
 * Defines the common contract for search screens: a searcher producing Searchable items, and a
 * LiveData list that querySearch is expected to refresh.
 */
package com.elravia.telemed.components.search.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.search.Searcher
import com.elravia.telemed.core.data.Searchable

abstract class SearchViewModel<T : Searchable>(val searcher: Searcher<out T>) : ViewModel() {

    abstract val itemLiveData: LiveData<List<T>>

    abstract fun querySearch(query: String?)
}
