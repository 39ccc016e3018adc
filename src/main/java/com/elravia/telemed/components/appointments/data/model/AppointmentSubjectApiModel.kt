/*
 * Holds a subject's id and description, with two nullable, reassignable user references.
 */
package com.elravia.telemed.components.appointments.data.model

data class AppointmentSubjectApiModel(

        val subjectId: Int,
        var user: UserApiModel?,
        var externalUser: ExternalUserApiModel?,
        val description: String
)
