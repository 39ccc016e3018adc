/*
 * Translates the files-prerequisites configuration between its domain and presentation forms. It
 * copies four top-level values and rebuilds the nested attributes object field by field, without a
 * separate mapper. ServiceMapper calls map and reverse on it for a Service's
 * filesPrerequisitesConfig, so any field added here must be handled in both directions.
 */
package com.elravia.telemed.components.appointments.presentation.mapper.service

import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesAttributes
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesConfig
import com.elravia.telemed.components.appointments.presentation.model.FilesPrerequisitesAttributesModel
import com.elravia.telemed.components.appointments.presentation.model.FilesPrerequisitesConfigModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class FilesPrerequisitesConfigMapper @Inject constructor() :
        BaseMapper<FilesPrerequisitesConfig, FilesPrerequisitesConfigModel>() {
    /**
     * A new attributes model is built inline from three copied values, so the result never reuses
     * the domain attributes instance. For example, a minimumUploadedFiles of 2 arrives as 2 in the
     * new object, and the two notification messages pass through unchanged.
     */
    override fun map(from: FilesPrerequisitesConfig) = FilesPrerequisitesConfigModel(
            enabled = from.enabled,
            model = from.model,
            cancellationEnabled = from.cancellationEnabled,
            cancellationMethod = from.cancellationMethod,
            attributes = FilesPrerequisitesAttributesModel(
                    minimumUploadedFiles = from.attributes.minimumUploadedFiles,
                    notificationMessageEn = from.attributes.notificationMessageEn,
                    notificationMessageHe = from.attributes.notificationMessageHe
            )
    )

    /**
     * This mirrors map: the three attribute values go into a freshly built domain
     * FilesPrerequisitesAttributes, and the other four values are copied by name.
     */
    override fun reverse(to: FilesPrerequisitesConfigModel) = FilesPrerequisitesConfig(
            enabled = to.enabled,
            model = to.model,
            cancellationEnabled = to.cancellationEnabled,
            cancellationMethod = to.cancellationMethod,
            attributes = FilesPrerequisitesAttributes(
                    minimumUploadedFiles = to.attributes.minimumUploadedFiles,
                    notificationMessageEn = to.attributes.notificationMessageEn,
                    notificationMessageHe = to.attributes.notificationMessageHe
            )
    )
}
