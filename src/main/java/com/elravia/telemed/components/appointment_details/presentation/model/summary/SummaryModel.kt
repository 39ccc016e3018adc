/*
 * Aggregates a summary's text fields with vitals, anamnesis, rash and a list of diagnoses, and
 * flattens all of them into one Parcel stream. Nested models write straight into the same parcel
 * and are read back through their own CREATOR objects, so no class names are stored and the read
 * order in createFromParcel must mirror writeToParcel exactly.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.summary

import android.os.Parcel
import android.os.Parcelable

data class SummaryModel(val summaryId: Int,
                        val summary: String,
                        val authorId: String,
                        val referral: String,
                        val vitalsModel: VitalsModel,
                        val anamnesisModel: AnamnesisModel,
                        val rashModel: RashModel,
                        val diagnosticsModel: List<DiagnosticModel>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryModel> = object : Parcelable.Creator<SummaryModel> {
            override fun createFromParcel(source: Parcel): SummaryModel = SummaryModel(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                VitalsModel.CREATOR.createFromParcel(source),
                AnamnesisModel.CREATOR.createFromParcel(source),
                RashModel.CREATOR.createFromParcel(source),
                mutableListOf<DiagnosticModel>().apply {
                    // Reads the count written first, then exactly that many entries; a count of 0
                    // gives an empty list.
                    val size: Int = source.readInt()
                    repeat(size) {
                        add(DiagnosticModel.CREATOR.createFromParcel(source))
                    }
                })
            override fun newArray(size: Int) : Array<SummaryModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(summaryId)
        parcel.writeString(summary)
        parcel.writeString(authorId)
        parcel.writeString(referral)
        // Calling writeToParcel directly keeps each child's fields inline, matching the
        // CREATOR.createFromParcel calls on the reading side.
        vitalsModel.writeToParcel(parcel, flags)
        anamnesisModel.writeToParcel(parcel, flags)
        rashModel.writeToParcel(parcel, flags)
        // The size goes first so the reader knows how many DiagnosticModel entries to consume; two
        // diagnoses give 2 followed by both entries' fields.
        diagnosticsModel.run {
            parcel.writeInt(this.size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
