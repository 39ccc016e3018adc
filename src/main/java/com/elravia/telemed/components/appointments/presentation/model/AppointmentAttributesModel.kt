/*
 * Carries a user id string and a timestamp double and makes them Parcelable: writeToParcel writes
 * the string and then the double, and CREATOR rebuilds the object through the Parcel constructor,
 * which reads them back in that same order.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AppointmentAttributesModel(
    val fetchedByUserId: String,
    val fetchedTimestamp: Double
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly; readString()!! throws if the parcel holds a
     * null string.
     */
    constructor(parcel: Parcel) : this(
        fetchedByUserId = parcel.readString()!!,
        fetchedTimestamp = parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fetchedByUserId)
        parcel.writeDouble(fetchedTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentAttributesModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentAttributesModel {
            return AppointmentAttributesModel(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentAttributesModel?> {
            return arrayOfNulls(size)
        }
    }
}
