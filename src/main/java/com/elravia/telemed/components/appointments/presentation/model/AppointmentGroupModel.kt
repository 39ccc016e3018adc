/*
 * Lets a group of appointment partials pass through an Android Parcel. writeToParcel writes both
 * ids, then a count, then each partial in list order through the partial's own writer, and CREATOR
 * reads everything back in that same order.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AppointmentGroupModel(val groupId: String,
                                 val currentAppointmentId: String,
                                 val appointmentGroupPartials: List<AppointmentPartialGroupModel>): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(currentAppointmentId)
        // The count tells createFromParcel how many partials to read back, because each partial's
        // length varies and nothing else marks where the list ends.
        parcel.writeInt(appointmentGroupPartials.size)

        for (appointmentGroup in appointmentGroupPartials) {
            appointmentGroup.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppointmentGroupModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentGroupModel {
            // Reads must follow the write order exactly. An empty list writes 0 and reads back as
            // an empty list.
            return AppointmentGroupModel(
                    parcel.readString(),
                    parcel.readString(),
                    MutableList(parcel.readInt(), { _ ->
                        AppointmentPartialGroupModel.createFromParcel(parcel)
                    })
            )
        }

        override fun newArray(size: Int): Array<AppointmentGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
