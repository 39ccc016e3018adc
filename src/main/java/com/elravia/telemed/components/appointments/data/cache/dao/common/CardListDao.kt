package com.elravia.telemed.components.appointments.data.cache.dao.common

import androidx.room.Dao
import androidx.room.Query

/**
 * Bulk deletes over the appointment cache tables. Each statement clears one table only; related
 * join tables must be cleared by their own calls.
 */
@Dao
interface CardListDao {

    /**
     * Only "ARCHIVE", "UNENFORCED" and "ENFORCED" are handled; any other value deletes nothing.
     * Only the id list is cleared, not the appointment rows it points to.
     */
    fun deleteCardListByType(listType: String) {
        when (listType) {
            "ARCHIVE" -> deleteArchivedAppointmentId()
            "UNENFORCED" -> deleteUnenforcedAppointmentId()
            "ENFORCED" -> deleteEnforcedAppointmentId()
        }
    }

    @Query("DELETE FROM archived_appointment_id_join")
    fun deleteArchivedAppointmentId()

    @Query("DELETE FROM unenforced_appointment_id_join")
    fun deleteUnenforcedAppointmentId()

    @Query("DELETE FROM enforced_appointment_id_join")
    fun deleteEnforcedAppointmentId()

    @Query("DELETE FROM appointment_estimated_time_join")
    fun deleteAppointmentEstimatedTime()

    @Query("DELETE FROM appointment")
    fun deleteAppointments()

    @Query("DELETE FROM appointment_subject_join")
    fun deleteAppointmentSubjects()

    @Query("DELETE FROM appointment_participant_join")
    fun deleteAppointmentParticipants()

    @Query("DELETE FROM service")
    fun deleteServices()

    @Query("DELETE FROM conversation")
    fun deleteConversations()

    @Query("DELETE FROM summary")
    fun deleteSummaries()

    @Query("DELETE FROM summary")
    fun deleteFileMetaData()

    @Query("DELETE FROM conversation_participant_join")
    fun deleteConversationParticipants()

    @Query("DELETE FROM participant")
    fun deleteParticipants()

    @Query("DELETE FROM user")
    fun deleteUsers()

    @Query("DELETE FROM appointment_summary_join")
    fun deleteAppointmentSummaries()

    @Query("DELETE FROM appointment_prescription_join")
    fun deleteAppointmentPrescriptions()

    @Query("DELETE FROM prescription")
    fun deletePrescriptions()
}
