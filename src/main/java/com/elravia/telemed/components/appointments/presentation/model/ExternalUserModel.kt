/*
 * Carries an external user's id, name and gender between Android components. It writes them into a
 * Parcel as three strings, and the CREATOR companion rebuilds the object by reading those strings
 * back in the same order.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ExternalUserModel(
    val id: String,
    val name: String,
    val gender: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExternalUserModel> {
        override fun createFromParcel(parcel: Parcel): ExternalUserModel {
            // Each `!!` throws if the parcel yields null at that position, so every field must be
            // written non-null.
            return ExternalUserModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExternalUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
