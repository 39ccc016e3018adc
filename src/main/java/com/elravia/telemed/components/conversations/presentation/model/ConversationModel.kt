/*
 * Carries one conversation's details between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order and writes each list as a count followed by its items.
 * CREATOR reads them back in that same order to rebuild an equal model.
 */
package com.elravia.telemed.components.conversations.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.elravia.telemed.components.appointments.presentation.model.ParticipantModel

data class ConversationModel(
    val conversationId: Int,
    val initiatorId: String,
    val type: Int,
    val start: Double,
    val end: Double,
    val participants: List<ParticipantModel>,
    val status: Int,
    val statusHistory: List<ConversationStatusHistoryModel>,
    val callDeadLineTimestamp: Float,
    val callerName: String,
    val conversationInitiatorType: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is a contract with createFromParcel. Adding, removing or reordering a
     * write without the matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(conversationId)
        out.writeString(initiatorId)
        out.writeInt(type)
        out.writeDouble(start)
        out.writeDouble(end)
        // The count goes first so the reader knows how many records follow. Two participants write
        // 2 and then two participant records, while an empty list writes only 0.
        out.writeInt(participants.size)
        participants.forEach { it.writeToParcel(out, flags) }
        out.writeInt(status)
        out.writeInt(statusHistory.size)
        statusHistory.forEach { it.writeToParcel(out, flags) }
        out.writeFloat(callDeadLineTimestamp)
        out.writeString(callerName)
        out.writeInt(conversationInitiatorType)
    }

    companion object {
        const val AppointmentIdKey = "AppointmentIdKey"
        const val Key = "ConversationModelKey"
        const val CONVERSATION_MODEL = "CONVERSATION_MODEL"
        const val APPOINTMENT_ID = "APPOINTMENT_ID"
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationModel> =
            object : Parcelable.Creator<ConversationModel> {
                override fun createFromParcel(parcel: Parcel): ConversationModel {
                    // Arguments are positional and follow the write order. Each List(n) first
                    // reads its count, then calls the item CREATOR n times, consuming those
                    // records before the next field is read.
                    return ConversationModel(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        List(parcel.readInt()) { ParticipantModel.CREATOR.createFromParcel(parcel) }, parcel.readInt(),
                        List(parcel.readInt()) { ConversationStatusHistoryModel.CREATOR.createFromParcel(parcel) }, parcel.readFloat(),
                        parcel.readString()!!, parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ConversationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
