/*
 * Holds the files-prerequisites settings that a host entity stores inline: an enabled flag, a
 * model, a cancellation flag and a cancellation method, plus the nested attributes. The nested
 * @Embedded has no prefix, so its three columns land in the same host row next to these four.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum

/**
 * Every property is non-null, so a host row must carry values for all seven columns.
 */
class FilesPrerequisitesConfigEmbedded(
    @ColumnInfo(name = FILES_PREREQUISITES_CONFIG_ENABLED_COLUMN)
    val enabled: Boolean,
    @ColumnInfo(name = FILES_PREREQUISITES_MODEL_COLUMN)
    val model: FilesPrerequisitesModelEnum,
    @ColumnInfo(name = CANCELLATION_ENABLED_COLUMN)
    val cancellationEnabled: Boolean,
    @ColumnInfo(name = CANCELLATION_METHOD_COLUMN)
    val cancellationMethod: CancellationMethodEnum,
    @Embedded
    val filesPrerequisitesAttributes: FilesPrerequisitesAttributesEmbedded

) {
    companion object {
        const val FILES_PREREQUISITES_CONFIG_ENABLED_COLUMN = "files_prerequisites_config_enabled"
        const val FILES_PREREQUISITES_MODEL_COLUMN = "files_prerequisites_model"
        const val CANCELLATION_ENABLED_COLUMN = "cancellation_enabled"
        const val CANCELLATION_METHOD_COLUMN = "cancellation_method"
    }
}
