/*
 * Exposes the translation repository, under the Repository qualifier, to components that depend on
 * this one.
 */
package com.elravia.telemed.components.translation.presentation.di.component

import com.elravia.telemed.components.translation.domain.repository.ITranslationRepository
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface TranslationComponentApi {
    @Repository
    fun translationRepository(): ITranslationRepository
}
