/*
 * Clears cached appointment data table by table. deleteCardListByType maps a list type name to the
 * sorted id table for that list. Every other method empties exactly one table, leaving callers to
 * choose which ones to clear and in what order.
 */
package com.elravia.telemed.components.appointments.data.cache.dao.common

import androidx.room.Dao
import androidx.room.Query

@Dao
interface CardListDao {

    /**
     * Matching is exact and case-sensitive; any other string, such as a lowercase name, deletes
     * nothing and raises no error.
     */
    fun deleteCardListByType(listType: String) {
        when (listType) {
            "ARCHIVE" -> deleteArchivedAppointmentId()
            "UNENFORCED" -> deleteUnenforcedAppointmentId()
            "ENFORCED" -> deleteEnforcedAppointmentId()
        }
    }

    @Query("DELETE FROM sorted_archive_appointment_id")
    fun deleteArchivedAppointmentId()

    @Query("DELETE FROM sorted_unenforced_appointment_id")
    fun deleteUnenforcedAppointmentId()

    @Query("DELETE FROM sorted_enforced_appointment_id")
    fun deleteEnforcedAppointmentId()

    /**
     * Each of these statements empties its whole table; none is filtered by appointment or list
     * type.
     */
    @Query("DELETE FROM appointment_estimated_time")
    fun deleteAppointmentEstimatedTime()

    @Query("DELETE FROM appointment")
    fun deleteAppointments()

    @Query("DELETE FROM appointment_subject")
    fun deleteAppointmentSubjects()

    @Query("DELETE FROM appointment_participant_relation")
    fun deleteAppointmentParticipants()

    @Query("DELETE FROM service")
    fun deleteServices()

    @Query("DELETE FROM conversation")
    fun deleteConversations()

    @Query("DELETE FROM summary")
    fun deleteSummaries()

    @Query("DELETE FROM file_meta_data")
    fun deleteFileMetaData()

    @Query("DELETE FROM conversation_participant_relation")
    fun deleteConversationParticipants()

    @Query("DELETE FROM participant")
    fun deleteParticipants()

    @Query("DELETE FROM user")
    fun deleteUsers()

    @Query("DELETE FROM appointment_summary_relation")
    fun deleteAppointmentSummaries()

    @Query("DELETE FROM appointment_prescription_relation")
    fun deleteAppointmentPrescriptions()

    @Query("DELETE FROM prescription")
    fun deletePrescriptions()
}
