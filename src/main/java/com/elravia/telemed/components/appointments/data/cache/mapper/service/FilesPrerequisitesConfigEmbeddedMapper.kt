/*
 * Converts the cached files-prerequisites configuration to its API model and back, copying each
 * value unchanged in both directions. The only structural difference is the nested attributes
 * object. It is held as filesPrerequisitesAttributes on the cached side and as attributes on the
 * API side, and both methods rebuild it inline rather than through a separate mapper. map and
 * reverse mirror each other, so a field added to either type must be copied in both, or it will
 * not survive a trip into the cache and back.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.service

import com.elravia.telemed.components.appointments.data.cache.entity.FilesPrerequisitesAttributesEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.FilesPrerequisitesConfigEmbedded
import com.elravia.telemed.components.appointments.data.model.FilesPrerequisitesAttributesApiModel
import com.elravia.telemed.components.appointments.data.model.FilesPrerequisitesConfigApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class FilesPrerequisitesConfigEmbeddedMapper @Inject constructor() :
    BaseMapper<FilesPrerequisitesConfigEmbedded, FilesPrerequisitesConfigApiModel>() {
    override fun map(from: FilesPrerequisitesConfigEmbedded): FilesPrerequisitesConfigApiModel {

        with(from) {
            return FilesPrerequisitesConfigApiModel(
                enabled = enabled,
                model = model,
                cancellationEnabled = cancellationEnabled,
                cancellationMethod = cancellationMethod,
                attributes = FilesPrerequisitesAttributesApiModel(
                    minimumUploadedFiles = filesPrerequisitesAttributes.minimumUploadedFiles,
                    notificationMessageEn = filesPrerequisitesAttributes.notificationMessageEn,
                    notificationMessageHe = filesPrerequisitesAttributes.notificationMessageHe
                )
            )
        }
    }

    override fun reverse(to: FilesPrerequisitesConfigApiModel): FilesPrerequisitesConfigEmbedded {
        with(to) {
            // Reads the nested values from attributes and stores them under
            // filesPrerequisitesAttributes, the reverse of the renaming done in map.
            return FilesPrerequisitesConfigEmbedded(
                enabled = enabled,
                model = model,
                cancellationEnabled = cancellationEnabled,
                cancellationMethod = cancellationMethod,
                filesPrerequisitesAttributes = FilesPrerequisitesAttributesEmbedded(
                    minimumUploadedFiles = attributes.minimumUploadedFiles,
                    notificationMessageEn = attributes.notificationMessageEn,
                    notificationMessageHe = attributes.notificationMessageHe
                )
            )
        }
    }
}
