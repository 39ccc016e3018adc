/*
 * Lists what other code may obtain from the consent message component: the repository and the view
 * model factory.
 */
package com.elravia.telemed.components.feature_consent_message.presentation.di.component

import com.elravia.telemed.components.feature_consent_message.domain.repository.IFutureAppointmentConsentMessageRepository
import com.elravia.telemed.components.feature_consent_message.presentation.view_model.FutureAppointmentConsentMessageViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface FutureAppointmentConsentMessageComponentApi {
    /**
     * This qualifier must match the binding in the modules, and it is the same qualifier the use
     * case uses to request the repository.
     */
    @Repository
    fun futureAppointmentConsentMessageRepository() : IFutureAppointmentConsentMessageRepository
    fun futureAppointmentConsentMessageViewModelFactory(): FutureAppointmentConsentMessageViewModelFactory
}
