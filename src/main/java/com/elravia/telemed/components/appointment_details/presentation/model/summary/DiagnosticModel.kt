/*
 * Carries one diagnosis tied to a summary and parcels it, encoding the nullable id as a presence
 * flag followed by the value so that null and a real id stay distinct.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.summary

import android.os.Parcel
import android.os.Parcelable

data class DiagnosticModel(val id: Int?,
                           val summaryId: Int,
                           val description: String,
                           val note: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnosticModel> = object : Parcelable.Creator<DiagnosticModel> {
            // Reads in write order: flag and id, summaryId, description, note; any non-zero flag
            // counts as present, and a null string fails the assertion.
            override fun createFromParcel(source: Parcel): DiagnosticModel = DiagnosticModel(
                    // a leading 0 marks a missing id, otherwise the id follows
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!)
            override fun newArray(size: Int) : Array<DiagnosticModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeInt needs a real int, so null cannot be written directly; for id 7 the
        // parcel gets 1 then 7, for null just 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeInt(summaryId)
        parcel.writeString(description)
        parcel.writeString(note)
    }
}
