/*
 * Flattens the organization node of the settings query into an OrganizationSettings value by
 * reading the general and appointment config sections through chains of safe calls. Each field is
 * read on its own, and any missing level falls back to a default. A null config therefore yields
 * false flags, an empty terms string, a zero reminder time and a zero summary length.
 */
package com.elravia.telemed.components.login.data.mapper

import com.elravia.telemed.apollo.GetOrganizationSettingsQuery
import com.elravia.telemed.apollo.type.PatientEmail
import com.elravia.telemed.core.OrganizationSettings
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class OrganizationSettingsMapper @Inject constructor() : BaseMapper<GetOrganizationSettingsQuery.Organization, OrganizationSettings>() {

    override fun map(from: GetOrganizationSettingsQuery.Organization): OrganizationSettings {
        val hasTermsAndConditions = from.config()?.generalConfig()?.hasTermsAndConditions() ?: false
        val termsAndConditions = from.config()?.generalConfig()?.termsAndConditions() ?: ""
        // The reminder time is converted to Float, and 0f stands in when any level of the chain is
        // absent.
        val overdueReminderTime = from.config()?.generalConfig()?.overdueAppointmentReminderTime()?.toFloat() ?: 0f
        val hideTimeInChat = from.config()?.appointmentConfig()?.hideTimeInChat() ?: false
        val maxSummaryLength = from.config()?.appointmentConfig()?.maxSummaryLength() ?: 0
        val hideArchive = from.config()?.appointmentConfig()?.hideArchive() ?: false
        val redirectPatientToNearestAppointment = from.config()?.generalConfig()?.redirectPatientToNearestAppointment() ?: false
        val myAccountFeatureEnabled = from.config()?.generalConfig()?.isMyAccountFeatureEnabled() ?: false
        // The flag is true only when the enum equals REQUIRED, so any other value or a null chain
        // (null == REQUIRED) gives false without an elvis default.
        val patientEmailRequired = (from.config()?.generalConfig()?.patientEmail() == PatientEmail.REQUIRED)
        // Arguments are positional, so their order must follow the constructor;
        // redirectPatientToNearestAppointment goes fourth, ahead of hideTimeInChat, unlike the
        // order the values are read in.
        return OrganizationSettings(
            hasTermsAndConditions,
            termsAndConditions,
            overdueReminderTime,
            redirectPatientToNearestAppointment,
            hideTimeInChat,
            maxSummaryLength,
            hideArchive,
            myAccountFeatureEnabled,
            patientEmailRequired
        )
    }

    override fun reverse(to: OrganizationSettings): Nothing {
        throw IllegalStateException("Not used")
    }
}
