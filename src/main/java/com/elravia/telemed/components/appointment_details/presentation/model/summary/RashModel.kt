/*
 * Holds five free-text rash findings and writes them to a Parcel as five strings in declaration
 * order, which CREATOR reads back in that same order.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.summary

import android.os.Parcel
import android.os.Parcelable

data class RashModel(val affectedBodyArea: String,
                     val mainAffectedAreas: String,
                     val mainPrimaryLesions: String,
                     val secondaryLesions: String,
                     val notes: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RashModel> = object : Parcelable.Creator<RashModel> {
            // The five reads map positionally onto the constructor, so reordering either side
            // silently swaps fields; a null string in any slot makes the assertion throw.
            override fun createFromParcel(source: Parcel): RashModel = RashModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!! )
            override fun newArray(size: Int) : Array<RashModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors needing special
     * marshalling.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(affectedBodyArea)
        parcel.writeString(mainAffectedAreas)
        parcel.writeString(mainPrimaryLesions)
        parcel.writeString(secondaryLesions)
        parcel.writeString(notes)
    }
}
