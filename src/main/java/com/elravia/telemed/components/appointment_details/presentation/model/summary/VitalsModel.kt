/*
 * Holds eight text fields of vital signs and sensitivities so they can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and CREATOR
 * reads them back in that same order. Adding, removing or reordering a field therefore means
 * changing both lists together.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.summary

import android.os.Parcel
import android.os.Parcelable

data class VitalsModel(
        val height: String,
        val weight: String,
        val fever: String,
        val bloodPressure: String,
        val pulse: String,
        val other: String,
        val allergy: String,
        val additionalSensitivity: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(height)
        out.writeString(weight)
        out.writeString(fever)
        out.writeString(bloodPressure)
        out.writeString(pulse)
        out.writeString(other)
        out.writeString(allergy)
        out.writeString(additionalSensitivity)
    }

    companion object CREATOR : Parcelable.Creator<VitalsModel> {
        override fun createFromParcel(parcel: Parcel): VitalsModel {
            // Each readString is asserted non-null, so a parcel holding a null or missing string
            // throws here. The reads must keep the write order, or values land in the wrong
            // fields.
            return VitalsModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VitalsModel?> {
            return arrayOfNulls(size)
        }
    }

}
