/*
 * Holds four anamnesis text fields and moves them through an Android Parcel, writing them in
 * declaration order and reading them back in that same order through CREATOR.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.summary

import android.os.Parcel
import android.os.Parcelable

data class AnamnesisModel(val backgroundDiseases: String,
                          val previousHospitalizations: String,
                          val generalState: String,
                          val consultReasonsAndGeneralComplaints: String) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnamnesisModel> = object : Parcelable.Creator<AnamnesisModel> {
            // Each readString must match the writeString order in writeToParcel; a null string at
            // any slot makes the non-null assertion throw.
            override fun createFromParcel(source: Parcel): AnamnesisModel = AnamnesisModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!)
            override fun newArray(size: Int) : Array<AnamnesisModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundDiseases)
        parcel.writeString(previousHospitalizations)
        parcel.writeString(generalState)
        parcel.writeString(consultReasonsAndGeneralComplaints)
    }
}
