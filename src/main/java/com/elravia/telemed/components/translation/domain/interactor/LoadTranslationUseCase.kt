/*
 * Loads the list of translations for one key and service id in the app's current language. It
 * returns a Single that the SingleUseCase base runs with the given work-thread executor and
 * UI-thread scheduler.
 */
package com.elravia.telemed.components.translation.domain.interactor

import com.elravia.telemed.components.translation.domain.model.Translation
import com.elravia.telemed.components.translation.domain.repository.ITranslationRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import com.elravia.telemed.core.language.FemiLanguageManager

import io.reactivex.Single

import javax.inject.Inject

class LoadTranslationUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    uiThreadScheduler: UIThreadScheduler,
    @Repository private val translationRepository: ITranslationRepository
)
    : SingleUseCase<List<Translation>, LoadTranslationUseCase.Params>(workThreadExecutor, uiThreadScheduler) {

    /**
     * The language is read on each call, not when the use case is created. A language change
     * therefore affects every Single built after it.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<Translation>> {
        return translationRepository.loadTranslation(FemiLanguageManager.getInstance(null).currentLanguage, params.key, params.serviceId)
    }

    /**
     * Params can only be made through load, which passes key and serviceId through unchanged.
     */
    class Params private constructor(val key: String, val serviceId: Int) {
        companion object {
            fun load(key: String, serviceId: Int): Params {
                return Params(key, serviceId)
            }
        }
    }
}
