/*
 * Holds one implementation of the summary store for each of the local, remote and mock qualifiers
 * and hands them out on request, so callers choose the source per operation; the PerFeature scope
 * annotation ties one factory instance to that scoped component.
 */
package com.elravia.telemed.components.appointments.data.source.summary

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

@PerFeature
class SummaryDataStoreFactory @Inject constructor(@LocalDataStore private val localDataStore: ISummaryDataStore,
                                                  @RemoteDataStore private val remoteDataStore: ISummaryDataStore,
                                                  @MockDataStore private val mockDataStore: ISummaryDataStore) {

    fun localDataStore(): ISummaryDataStore = localDataStore

    fun remoteDataStore(): ISummaryDataStore = remoteDataStore

    fun mockDataStore(): ISummaryDataStore = mockDataStore
}
