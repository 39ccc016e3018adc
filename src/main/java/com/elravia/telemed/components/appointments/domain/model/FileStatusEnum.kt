/*
 * Lists the six status values a file can have, which FileMetaData stores.
 */
package com.elravia.telemed.components.appointments.domain.model

enum class FileStatusEnum {
    CREATED, UPLOADED, DELETED, REJECTED, TO_MOVE, PROCESSING
}
