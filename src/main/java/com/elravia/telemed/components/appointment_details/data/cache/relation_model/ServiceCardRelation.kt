/*
 * Flat Room projection of one service for a card, built from a single query's columns with no
 * @Relation. Id, name, description, logo, conversation types and providing units come from service
 * columns. The enabled flags and schedule type come from the service config columns, and two
 * values come from the predictive dialer config. An @Embedded files prerequisites config is read
 * from the same row. The list fields can only be read through Room type converters for those
 * types.
 */
package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.elravia.telemed.components.appointments.data.cache.entity.FilesPrerequisitesConfigEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.OrgNodeListItemEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.PredictiveDialerConfigEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity

data class ServiceCardRelation(
    @ColumnInfo(name = ServiceEntity.ID_COLUMN)
    val serviceId: Int,
    @ColumnInfo(name = ServiceEntity.NAME_COLUMN)
    val name: String,
    @ColumnInfo(name = ServiceEntity.DESCRIPTION_COLUMN)
    val description: String,
    @ColumnInfo(name = ServiceEntity.LOGO_COLUMN)
    val logo: String,
    @ColumnInfo(name = ServiceEntity.CONVERSATION_TYPES_COLUMN)
    val conversationTypes: List<Int>,
    @ColumnInfo(name = ServiceEntity.PROVIDING_UNITS_COLUMN)
    val providingUnits: List<OrgNodeListItemEmbedded>,
    @ColumnInfo(name = ServiceConfigEmbedded.FILE_UPLOADS_ENABLED_COLUMN)
    val fileUploadsEnabled: Boolean,
    @ColumnInfo(name = ServiceConfigEmbedded.SUMMARY_ENABLED_COLUMN)
    val summaryEnabled: Boolean,
    @ColumnInfo(name = ServiceConfigEmbedded.SUMMARY_REQUIRED_COLUMN)
    val summaryRequired: Boolean,
    @ColumnInfo(name = ServiceConfigEmbedded.PRESCRIPTIONS_ENABLED_COLUMN)
    val prescriptionsEnabled: Boolean,
    @ColumnInfo(name = ServiceConfigEmbedded.PROVIDER_AVAILABILITY_ENABLED_COLUMN)
    val providerAvailabilityEnabled: Boolean,
    @ColumnInfo(name = ServiceConfigEmbedded.CUSTOMER_AVAILABILITY_ENABLED_COLUMN)
    val customerAvailabilityEnabled: Boolean,
    @ColumnInfo(name = ServiceConfigEmbedded.SCHEDULE_TYPE_COLUMN)
    val scheduleType: Int,
    @ColumnInfo(name = ServiceConfigEmbedded.FORCE_CLOSE_APPOINTMENT_ENABLED_COLUMN)
    val forceCloseAppointmentEnabledColumn: Boolean,
    @ColumnInfo(name = PredictiveDialerConfigEmbedded.PREDICTIVE_DIALER_CONFIG_ENABLED_COLUMN)
    val predictiveDialerEnabled: Boolean,
    @ColumnInfo(name = ServiceConfigEmbedded.CONVERSATION_TYPE_SELECTION_ENABLED)
    val conversationTypeSelectionEnabled: Boolean,
    @ColumnInfo(name = PredictiveDialerConfigEmbedded.PROVIDER_STATE_COLUMN)
    val predictiveDialerProviderState: String,
    @Embedded
    val filesPrerequisitesConfigEmbedded: FilesPrerequisitesConfigEmbedded
)
