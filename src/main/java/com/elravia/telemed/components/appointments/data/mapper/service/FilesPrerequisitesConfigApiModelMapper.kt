/*
 * Converts a files-prerequisites configuration between its API form and its domain form, in both
 * directions. map and reverse mirror each other: each copies the four top-level fields, then
 * builds the nested attributes object from its three fields. A round trip therefore keeps every
 * field value.
 */
package com.elravia.telemed.components.appointments.data.mapper.service

import com.elravia.telemed.components.appointments.data.model.FilesPrerequisitesAttributesApiModel
import com.elravia.telemed.components.appointments.data.model.FilesPrerequisitesConfigApiModel
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesAttributes
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesConfig
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class FilesPrerequisitesConfigApiModelMapper @Inject constructor() :
    BaseMapper<FilesPrerequisitesConfigApiModel, FilesPrerequisitesConfig>() {

    /**
     * Arguments are positional, so their order must match the domain constructor. If two
     * neighbouring parameters share a type, swapping them would still compile and silently
     * exchange the values.
     */
    override fun map(from: FilesPrerequisitesConfigApiModel): FilesPrerequisitesConfig {
        return FilesPrerequisitesConfig(
            from.enabled,
            from.model,
            from.cancellationEnabled,
            from.cancellationMethod,
            FilesPrerequisitesAttributes(
                from.attributes.minimumUploadedFiles,
                from.attributes.notificationMessageEn,
                from.attributes.notificationMessageHe
            )
        )
    }

    /**
     * Mirror of map. A field added in one direction needs a matching line here.
     */
    override fun reverse(to: FilesPrerequisitesConfig): FilesPrerequisitesConfigApiModel {
        return FilesPrerequisitesConfigApiModel(
            to.enabled,
            to.model,
            to.cancellationEnabled,
            to.cancellationMethod,
            FilesPrerequisitesAttributesApiModel(
                to.attributes.minimumUploadedFiles,
                to.attributes.notificationMessageEn,
                to.attributes.notificationMessageHe
            )
        )
    }
}
