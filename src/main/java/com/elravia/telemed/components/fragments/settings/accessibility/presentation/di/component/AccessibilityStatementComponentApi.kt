/*
 * Declares the accessors that the component exposes. Code holding the component can get the
 * repository and the view model factory from it without seeing the modules.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.presentation.di.component

import com.elravia.telemed.components.fragments.settings.accessibility.domain.repository.IAccessibilityStatementRepository
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model.AccessibilityStatementViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AccessibilityStatementComponentApi {

    /**
     * Provides a repository of qualifier [Repository] to manage Accessibility statement
     * data.
     */
    @Repository
    fun accessibilityStatementRepository(): IAccessibilityStatementRepository

    /**
     * Returns the factory object built in this feature's graph.
     */
    fun accessibilityStatementViewModelFactory(): AccessibilityStatementViewModelFactory
}
