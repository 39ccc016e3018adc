/*
 * Carries one participant (a nested UserModel plus service, type and availability fields) across
 * Android Parcel boundaries. CREATOR rebuilds it by reading the fields in the exact order
 * writeToParcel writes them.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ParticipantModel(
        val userModel: UserModel,
        val serviceId: Int,
        val participantType: Int,
        val userAvailabilityStatus: Int,
        val userAvailabilityReason: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParticipantModel> {
            // The nested user is read first because writeToParcel writes it first. A null
            // availability reason in the parcel makes the !! throw.
            override fun createFromParcel(source: Parcel): ParticipantModel =
                    ParticipantModel(
                            UserModel.CREATOR.createFromParcel(source),
                            source.readInt(),
                            source.readInt(),
                            source.readInt(),
                            source.readString()!!
                    )

            override fun newArray(size: Int): Array<ParticipantModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        userModel.writeToParcel(dest, flags)
        writeInt(serviceId)
        writeInt(participantType)
        writeInt(userAvailabilityStatus)
        writeString(userAvailabilityReason)
    }

    override fun describeContents() = 0
}
