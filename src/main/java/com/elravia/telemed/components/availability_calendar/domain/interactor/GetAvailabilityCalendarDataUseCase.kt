/*
 * Fetches the calendar URL template from the repository, fills in the current language and session
 * token, and parses the result into a Uri for the caller.
 */
package com.elravia.telemed.components.availability_calendar.domain.interactor

import android.net.Uri

import com.elravia.telemed.components.availability_calendar.domain.model.AvailabilityCalendarAttributes
import com.elravia.telemed.components.availability_calendar.domain.model.AvailabilityCalendarData
import com.elravia.telemed.components.availability_calendar.domain.repository.IAvailabilityCalendarRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import com.elravia.telemed.core.language.FemiLanguageManager

import io.reactivex.Single

import javax.inject.Inject

class GetAvailabilityCalendarDataUseCase
@Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val availabilityCalendarRepository: IAvailabilityCalendarRepository,
    private val sessionManager: IJwtSessionManager,
    private val languageManager: FemiLanguageManager
) : SingleUseCase<AvailabilityCalendarData, Unit>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Unit): Single<AvailabilityCalendarData> {
        // The destructuring takes the template as the attributes' first component, so reordering
        // that data class's properties would change which value is used.
        return availabilityCalendarRepository.getAvailabilityCalendarAttributes()
            .map { (urlTemplate) ->
                val jwt = requireNotNull(sessionManager.jwt)
                val localeString = languageManager.currentLanguage
                val formatted = formatUrl(urlTemplate, localeString, jwt)
                AvailabilityCalendarData(Uri.parse(formatted))
            }
    }

    // Replaces every occurrence of each placeholder; for template "cal/{{locale}}?t={{token}}",
    // language "de" and jwt "abc", the result is "cal/de?t=abc". Placeholders absent from the
    // template leave it unchanged.
    private fun formatUrl(template: String, language: String, jwt: String): String {
        return template
            .replace("{{locale}}", language)
            .replace("{{token}}", jwt)
    }

}
