/*
 * Holds the settings for file prerequisites: whether they are on, which model applies, whether and
 * how cancellation is allowed, and their attributes.
 */
package com.elravia.telemed.components.appointments.data.model

import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum

data class FilesPrerequisitesConfigApiModel(
    val enabled: Boolean,
    val model: FilesPrerequisitesModelEnum,
    val cancellationEnabled: Boolean,
    val cancellationMethod: CancellationMethodEnum,
    val attributes: FilesPrerequisitesAttributesApiModel,
)
