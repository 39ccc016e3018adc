/*
 * Declares the search contract for any Searchable type: a blocking call that may throw
 * AlgoliaException, and an Rx Single variant.
 */
package com.elravia.telemed.components.search

import com.algolia.search.saas.AlgoliaException
import com.elravia.telemed.core.data.Searchable

import io.reactivex.Single

interface Searcher<T : Searchable> {
    @Throws(AlgoliaException::class)
    fun search(query: String): List<T>
    fun searchAsync(query: String): Single<List<T>>
}
