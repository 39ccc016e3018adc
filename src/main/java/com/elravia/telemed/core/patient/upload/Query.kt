/*
 * GraphQL upload mutation text; its two %s slots take appointment id and comment.
 */
package com.elravia.telemed.core.patient.upload

object Query {
    const val UPLOAD = "mutation {\n  uploadFile (input: { appointmentId: \"%s\", comment: \"%s\", uploadingType: CONSULTATION_ATTACHMENT }) {metaDataId, name, mimeType, encoding, size}\n}"
}
