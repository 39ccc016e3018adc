/*
 * Picks the accessibility statement text for the app's current language. It loads all statements
 * through the repository and keeps the first one whose locale matches, ignoring case. It resolves
 * to an empty string when nothing matches. The work-thread executor and UI scheduler are passed to
 * SingleUseCase, and it takes no parameters (Unit).
 */
package com.elravia.telemed.components.fragments.settings.accessibility.domain.interactor

import com.elravia.telemed.components.fragments.settings.accessibility.domain.repository.IAccessibilityStatementRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import com.elravia.telemed.core.language.FemiLanguageManager

import io.reactivex.Single

import javax.inject.Inject

class GetAccessibilityStatementUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val repository: IAccessibilityStatementRepository,
        private val languageManager: FemiLanguageManager
) : SingleUseCase<String, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Single<String> =
            repository.getAccessibilityStatements().map {
                // find returns the first match, so duplicate locales resolve to the earliest
                // entry. For example, with "en" and "EN" entries and current language "en", the
                // first one's value wins.
                it.find {
                    // The current language is read when the list arrives, not when the use case is
                    // built. "EN-us" would not match "en", because the strings must be equal apart
                    // from case. No match, or an empty list, yields "".
                    it.locale.equals(languageManager.currentLanguage, true)
                }?.value ?: ""
            }

}
