/*
 * Maps the GraphQL file-prerequisite status onto the domain enum that has the same three names.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.extension

import com.elravia.telemed.apollo.type.FilePrerequisiteStatus
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum

fun FilePrerequisiteStatus.toFilePrerequisiteStatusEnum(): FilePrerequisiteStatusEnum =
    when (this) {
        FilePrerequisiteStatus.COMPLETE -> FilePrerequisiteStatusEnum.COMPLETE
        FilePrerequisiteStatus.INCOMPLETE -> FilePrerequisiteStatusEnum.INCOMPLETE
        FilePrerequisiteStatus.NO_PREREQUISITES -> FilePrerequisiteStatusEnum.NO_PREREQUISITES
        else -> error("Unknown FilePrerequisiteStatus type")
    }
