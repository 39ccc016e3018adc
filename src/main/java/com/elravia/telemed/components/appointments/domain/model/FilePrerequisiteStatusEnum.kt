/*
 * States file prerequisite status as complete, incomplete, or no prerequisites.
 */
package com.elravia.telemed.components.appointments.domain.model

enum class FilePrerequisiteStatusEnum {
    COMPLETE,
    INCOMPLETE,
    NO_PREREQUISITES
}
