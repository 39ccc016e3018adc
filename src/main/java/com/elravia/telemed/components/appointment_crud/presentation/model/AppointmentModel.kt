/*
 * Defines the appointment model and lets Android pass it between components by flattening it into
 * a Parcel and rebuilding it. writeToParcel writes every property in one fixed sequence, and the
 * CREATOR's createFromParcel reads them back in exactly the same sequence, because a Parcel holds
 * no field names. Lists go out as an int count followed by their elements. Nested models delegate
 * to their own writeToParcel and CREATOR, the enum travels as its name, and the nullable group is
 * preceded by a 0/1 marker. Any property added, removed or reordered must change both methods
 * identically, or every later read lands on the wrong bytes.
 */
package com.elravia.telemed.components.appointment_crud.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.elravia.telemed.components.appointment_details.presentation.model.prescriptions.PrescriptionModel
import com.elravia.telemed.components.appointment_details.presentation.model.summary.SummaryModel
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum
import com.elravia.telemed.components.appointments.presentation.model.AppointmentAttributesModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentGroupModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentSubjectModel
import com.elravia.telemed.components.appointments.presentation.model.FileMetaDataModel
import com.elravia.telemed.components.appointments.presentation.model.ParticipantModel
import com.elravia.telemed.components.appointments.presentation.model.RoleResourceModel
import com.elravia.telemed.components.appointments.presentation.model.ScheduleModel
import com.elravia.telemed.components.appointments.presentation.model.ServiceConfigSnapshotModel
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel

/**
 * The data class derives equals, hashCode, copy and toString from all of these constructor
 * properties. group is the only nullable one; the non-null Strings rely on that when
 * createFromParcel applies !! to them.
 */
data class AppointmentModel(val appointmentId: String,
                            val status: Int,
                            val allowedConversationTypes: List<Int>,
                            val subject: AppointmentSubjectModel,
                            val participants: List<ParticipantModel>,
                            val conversations: List<ConversationModel>,
                            val version: Long,
                            val schedule: ScheduleModel,
                            val summaries: List<SummaryModel>,
                            val prescriptions: List<PrescriptionModel>,
                            val service: ServiceModel,
                            val attributes: AppointmentAttributesModel,
                            val externalId: String,
                            val fileMetaDatas: List<FileMetaDataModel>,
                            val roleResources: List<RoleResourceModel>,
                            val statusChangeTimestamp: Double,
                            val completedTimestamp: Double,
                            val listType: String,
                            val serviceConfigSnapshot: ServiceConfigSnapshotModel,
                            val priority : Int,
                            val createdTimestamp: Double,
                            val reopenedTimestamp: Double,
                            val filePrerequisiteStatus: FilePrerequisiteStatusEnum,
                            val group: AppointmentGroupModel?,
                            val chatRoomId: String
                            ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentModel> = object : Parcelable.Creator<AppointmentModel> {
            override fun createFromParcel(parcel: Parcel): AppointmentModel {

                // The !! throws NullPointerException if the parcel holds a null string at this
                // position; the writer only produces non-null text here because appointmentId is a
                // non-null String.
                val appointmentId = parcel.readString()!!
                val status = parcel.readInt()
                // The count written at the start of writeToParcel's list section tells the loop
                // how many ints follow; for example [1, 3] is stored as 2, 1, 3. A count of 0
                // skips the loop and yields an empty list.
                val allowedConversationTypesSize = parcel.readInt()
                val allowedConversationTypes: ArrayList<Int> = ArrayList(allowedConversationTypesSize)
                for (i in 0 until allowedConversationTypesSize) {
                    allowedConversationTypes.add(parcel.readInt())
                }

                // The subject is read with no presence marker, so this must line up exactly with
                // subject.writeToParcel in writeToParcel.
                val subject = AppointmentSubjectModel.CREATOR.createFromParcel(parcel)
                val participantsSize = parcel.readInt()
                val participants: ArrayList<ParticipantModel> = ArrayList(participantsSize)
                for (i in 0 until participantsSize) {
                    participants.add(ParticipantModel.CREATOR.createFromParcel(parcel))
                }

                val conversationsSize = parcel.readInt()
                val conversations: MutableList<ConversationModel> = ArrayList(conversationsSize)
                for (i in 0 until conversationsSize) {
                    conversations.add(ConversationModel.CREATOR.createFromParcel(parcel))
                }

                // The value is read as a Long to match writeLong; reading an Int here would
                // consume only part of it and shift every later field.
                val version = parcel.readLong()

                val schedule = ScheduleModel.CREATOR.createFromParcel(parcel)

                val summariesSize = parcel.readInt()
                val summaries: MutableList<SummaryModel> = ArrayList(summariesSize)
                for (i in 0 until summariesSize) {
                    summaries.add(SummaryModel.CREATOR.createFromParcel(parcel))
                }

                val prescriptionsSize = parcel.readInt()
                val prescriptions: MutableList<PrescriptionModel> = ArrayList(prescriptionsSize)
                for (i in 0 until prescriptionsSize) {
                    prescriptions.add(PrescriptionModel.CREATOR.createFromParcel(parcel))
                }

                // service and attributes are read back to back, matching the two consecutive
                // writeToParcel calls on the writing side.
                val service = ServiceModel.CREATOR.createFromParcel(parcel)

                val attributes = AppointmentAttributesModel.CREATOR.createFromParcel(parcel)

                val externalId = parcel.readString()!!

                val fileMetaDatasSize = parcel.readInt()
                val fileMetaDatas: MutableList<FileMetaDataModel> = ArrayList(fileMetaDatasSize)
                for (i in 0 until fileMetaDatasSize) {
                    fileMetaDatas.add(FileMetaDataModel.CREATOR.createFromParcel(parcel))
                }

                val roleResourcesSize = parcel.readInt()
                val roleResources: MutableList<RoleResourceModel> = ArrayList(roleResourcesSize)
                for (i in 0 until roleResourcesSize) {
                    roleResources.add(RoleResourceModel.CREATOR.createFromParcel(parcel))
                }

                // Each timestamp is a Double and must be read with readDouble in the same order it
                // was written: statusChange, then completed, with created and reopened coming
                // later after priority.
                val statusChangeTimestamp = parcel.readDouble()

                val completedTimestamp = parcel.readDouble()

                val listType = parcel.readString()!!
                val serviceConfigSnapshot = ServiceConfigSnapshotModel.CREATOR.createFromParcel(parcel)

                val priority = parcel.readInt()

                val createdTimestamp = parcel.readDouble()

                val reopenedTimestamp = parcel.readDouble()

                // The enum arrives as its constant name, so valueOf throws
                // IllegalArgumentException if the string matches no FilePrerequisiteStatusEnum
                // constant, and the !! throws if it is null.
                val filePrerequisiteStatus = FilePrerequisiteStatusEnum.valueOf(parcel.readString()!!)

                // A 0 marker means the group was null and nothing else was written for it; any
                // other value means a full AppointmentGroupModel follows. The writer uses 1 for
                // that case.
                val group = if (parcel.readInt() == 0) null else AppointmentGroupModel.CREATOR.createFromParcel(parcel)

                // chatRoomId is the final field on both sides, so it is read only after the
                // optional group has been fully consumed.
                val chatRoomId: String = parcel.readString()!!
                return AppointmentModel(
                    appointmentId,
                    status,
                    allowedConversationTypes,
                    subject,
                    participants,
                    conversations,
                    version,
                    schedule,
                    summaries,
                    prescriptions,
                    service,
                    attributes,
                    externalId,
                    fileMetaDatas,
                    roleResources,
                    statusChangeTimestamp,
                    completedTimestamp,
                    listType,
                    serviceConfigSnapshot,
                    priority,
                    createdTimestamp,
                    reopenedTimestamp,
                    filePrerequisiteStatus,
                    group,
                    chatRoomId
                )
            }

            // Supplies a correctly typed array of nulls, which the Parcel machinery fills when it
            // reads arrays of this model.
            override fun newArray(size: Int): Array<AppointmentModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returning 0 declares that the flattened form contains no file descriptors.
    override fun describeContents(): Int = 0
    // The write order here is the contract createFromParcel depends on. The flags value is
    // forwarded unchanged to every nested model.
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(appointmentId)
        out.writeInt(status)

        // Writing the size before the elements is what lets the reader preallocate the list and
        // know when to stop reading.
        out.writeInt(allowedConversationTypes.size)
        allowedConversationTypes.forEach { out.writeInt(it) }

        subject.writeToParcel(out, flags)

        out.writeInt(participants.size)
        participants.forEach { it.writeToParcel(out, flags) }

        out.writeInt(conversations.size)
        conversations.forEach { it.writeToParcel(out, flags) }
        out.writeLong(version)
        schedule.writeToParcel(out, flags)
        out.writeInt(summaries.size)
        summaries.forEach { it.writeToParcel(out, flags) }
        out.writeInt(prescriptions.size)
        prescriptions.forEach { it.writeToParcel(out, flags) }
        service.writeToParcel(out, flags)
        attributes.writeToParcel(out, flags)
        out.writeString(externalId)
        out.writeInt(fileMetaDatas.size)
        fileMetaDatas.forEach { it.writeToParcel(out, flags) }
        out.writeInt(roleResources.size)
        roleResources.forEach { it.writeToParcel(out, flags) }
        out.writeDouble(statusChangeTimestamp)
        out.writeDouble(completedTimestamp)
        out.writeString(listType)
        serviceConfigSnapshot.writeToParcel(out, flags)
        out.writeInt(priority)
        out.writeDouble(createdTimestamp)
        out.writeDouble(reopenedTimestamp)
        // The enum is written by name rather than by ordinal, so reordering its constants does not
        // change how a stored value is read back; renaming a constant does.
        out.writeString(filePrerequisiteStatus.name)
        // The 0/1 marker is needed because a nested model cannot encode null itself. Without it,
        // the reader could not tell whether group bytes follow.
        if (group == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            group.writeToParcel(out, flags)
        }
        // chatRoomId must stay last here to match the final read in createFromParcel.
        out.writeString(chatRoomId)
    }
}
