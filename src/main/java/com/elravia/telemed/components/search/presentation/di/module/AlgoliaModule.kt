/*
 * Supplies the Algolia client and index name that SearchModule consumes to build the underlying
 * drug searcher.
 */
package com.elravia.telemed.components.search.presentation.di.module

import com.algolia.search.saas.Client
import com.elravia.telemed.core.data.Keys
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class AlgoliaModule {

    @Provides
    @Singleton
    fun provideAlgoliaClient(): Client {
        // Singleton so that every searcher built from this graph shares one client built from the
        // Keys values.
        return Client(Keys.algoliaSearchApplicationId(), Keys.algoliaSearchApiKey())
    }

    /**
     * The qualifier must match the name on SearchModule's index parameter, otherwise Dagger cannot
     * resolve that String.
     */
    @Provides
    @Named("AlgoliaIndexName")
    fun indexName(): String {
        return "dev_yarpa"
    }
}
