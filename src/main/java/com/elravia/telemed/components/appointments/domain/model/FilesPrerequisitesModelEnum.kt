/*
 * Enumerates prerequisite models; with one constant, an exhaustive when needs one branch.
 */
package com.elravia.telemed.components.appointments.domain.model

enum class FilesPrerequisitesModelEnum {
    MINIMUM_UPLOADED_FILES
}
