/*
 * Groups the enabled flag, prerequisite model, cancellation settings and attributes into one value
 * with generated equality.
 */
package com.elravia.telemed.components.appointments.domain.model

data class FilesPrerequisitesConfig(
    val enabled: Boolean,
    val model: FilesPrerequisitesModelEnum,
    val cancellationEnabled: Boolean,
    val cancellationMethod: CancellationMethodEnum,
    val attributes: FilesPrerequisitesAttributes
)
