/*
 * Lists the four load states that both download and upload records carry.
 */
package com.elravia.telemed.components.file_manager.domain.model

enum class FileLoadStateEnum {
    PENDING,
    IN_PROGRESS,
    FINISHED,
    FAILED
}
