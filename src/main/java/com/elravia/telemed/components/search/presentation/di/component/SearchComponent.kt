/*
 * Dagger singleton component for the search screen that combines SearchModule's searchers with
 * SearchPresentationModule's view-model bindings, then injects them into SearchActivity's fields.
 */
package com.elravia.telemed.components.search.presentation.di.component

import com.elravia.telemed.components.search.presentation.SearchActivity
import com.elravia.telemed.components.search.presentation.di.module.SearchModule
import com.elravia.telemed.components.search.presentation.di.module.SearchPresentationModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [SearchModule::class, SearchPresentationModule::class])
interface SearchComponent {

    fun inject(activity: SearchActivity)
}
