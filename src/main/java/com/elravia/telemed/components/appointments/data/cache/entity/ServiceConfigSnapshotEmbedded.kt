/*
 * Keeps two template type strings, one for summaries and one for prescriptions, as columns of
 * whichever Room entity embeds it.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

class ServiceConfigSnapshotEmbedded(
    @ColumnInfo(name = SUMMARY_TEMPLATE_TYPE_COLUMN)
    val summaryTemplateType: String,

    @ColumnInfo(name = PRESCRIPTION_TEMPLATE_TYPE_COLUMN)
    val prescriptionTemplateType: String
) {

    companion object {

        const val SUMMARY_TEMPLATE_TYPE_COLUMN: String = "summary_template_type"

        const val PRESCRIPTION_TEMPLATE_TYPE_COLUMN: String = "prescription_template_type"
    }
}
