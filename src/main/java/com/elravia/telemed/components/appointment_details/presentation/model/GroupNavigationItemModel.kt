/*
 * Describes one group entry in appointment navigation, with a selection flag, and implements
 * Parcelable by hand. createFromParcel must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class GroupNavigationItemModel(
    val appointmentId: String,
    val groupId: String,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val title: String?,
    val isSelected: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appointmentId)
        parcel.writeString(groupId)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(title)
        // The flag is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GroupNavigationItemModel> {
        /**
         * The two ids are read with !! to fit their non-null fields, the names stay nullable, and
         * any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel) = GroupNavigationItemModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<GroupNavigationItemModel>(size)
    }
}
