/*
 * Parcels an appointment subject whose user and external user may each be null. Before each
 * nullable part, writeToParcel writes an int flag, 0 for absent and 1 for present, and writes the
 * object only when the flag is 1. createFromParcel reads each flag and then reads the object only
 * when the flag is non-zero.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AppointmentSubjectModel(val subjectId: Int,
                                   val userModel: UserModel?,
                                   val externalUser: ExternalUserModel?,
                                   val description: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subjectId)
        // Example: with no user and an external user present, the parcel holds subjectId, 0, 1,
        // the external user's fields and then description.
        if (userModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userModel.writeToParcel(parcel, flags)
        }
        if (externalUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            externalUser.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<AppointmentSubjectModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentSubjectModel {
            // Kotlin evaluates these arguments left to right, so each flag is read just before the
            // object it guards, which matches the write order.
            return AppointmentSubjectModel(parcel.readInt(),
                    if (parcel.readInt() == 0) null else UserModel.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ExternalUserModel.createFromParcel(parcel),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppointmentSubjectModel?> {
            return arrayOfNulls(size)
        }
    }
}
