/*
 * Builds the drug searcher chain for the search screen. A named Algolia-backed searcher is created
 * from AlgoliaModule's client and index name, and the unqualified Searcher<DrugModel> wraps it in
 * DrugSearcher.
 */
package com.elravia.telemed.components.search.presentation.di.module

import com.algolia.search.saas.Client
import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel
import com.elravia.telemed.components.search.DrugSearcher
import com.elravia.telemed.components.search.Searcher
import com.elravia.telemed.components.search.YarpaDrugSearcher
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module(includes = [AlgoliaModule::class])
class SearchModule {


    /**
     * Both bindings share the type Searcher<DrugModel>, so the named qualifier on the delegate
     * keeps this one from depending on itself.
     */
    @Provides
    @Singleton
    fun provideDrugSearcher(@Named("YarpaSearcher") delegate: Searcher<DrugModel>): Searcher<DrugModel> {
        return DrugSearcher(delegate)
    }

    @Provides
    @Singleton
    @Named("YarpaSearcher")
    fun provideYarpaDrugSearcher(algoliaClient: Client, @Named("AlgoliaIndexName") indexName: String): Searcher<DrugModel> {
        return YarpaDrugSearcher(algoliaClient, indexName)
    }
}
