/*
 * Holds a drug's id and title as a searchable item that can be parcelled; writeToParcel emits id
 * then title, and CREATOR reads them back in that order.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.elravia.telemed.core.data.Searchable

data class DrugModel(
    override val id: String,
    val title: String
) : Searchable {

    /**
     * Derived from title on each read, so it always matches title.
     */
    override val name: String get() = title

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrugModel> = object : Parcelable.Creator<DrugModel> {
            // The reading order must mirror writeToParcel; swapping the two reads would put the
            // title into id.
            override fun createFromParcel(parcel: Parcel): DrugModel {
                return DrugModel(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DrugModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
