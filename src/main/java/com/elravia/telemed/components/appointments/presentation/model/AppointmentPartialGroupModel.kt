/*
 * Serializes one appointment's place within a group to and from an Android Parcel. The subject is
 * written inline by its own writer, so its fields sit between the appointment id and the status.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AppointmentPartialGroupModel(val appointmentId: String,
                                        val subject: AppointmentSubjectModel,
                                        val status: Int,
                                        val version: Long,
                                        val groupPosition: Int,
                                        val groupId: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appointmentId)
        // Nothing marks where the subject ends, so AppointmentSubjectModel.createFromParcel must
        // consume exactly what this call wrote, or every later field reads shifted data.
        subject.writeToParcel(parcel, flags)
        parcel.writeInt(status)
        parcel.writeLong(version)
        parcel.writeInt(groupPosition)
        parcel.writeString(groupId)
    }

    companion object CREATOR : Parcelable.Creator<AppointmentPartialGroupModel> {
        /**
         * The argument order copies the write order: id, subject, status, version, group position,
         * group id. Reordering only one side misreads every field after the change.
         */
        override fun createFromParcel(parcel: Parcel): AppointmentPartialGroupModel {
            return AppointmentPartialGroupModel(
                    parcel.readString(),
                    AppointmentSubjectModel.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<AppointmentPartialGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
