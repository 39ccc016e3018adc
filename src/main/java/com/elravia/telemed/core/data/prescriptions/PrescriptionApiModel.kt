/*
 * Holds one prescription as mutable, nullable fields and carries it through an Android Parcel.
 * writeToParcel writes the fields in declaration order and CREATOR reads them back in that same
 * order, so the two must change together. Each nullable field except dose and comment goes as an
 * int presence flag, 0 for absent and 1 for present, followed by the value. Enums travel by
 * constant name and the drug by its own parcel code.
 */
package com.elravia.telemed.core.data.prescriptions

import android.os.Parcel
import android.os.Parcelable
import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel as Drug

data class PrescriptionApiModel(

        var id: Int? = null,

        var drug: Drug? = null,

        var dose: String? = null,

        var medicationFrequency: MedicationFrequency? = null,

        var frequency: Long? = null,

        var frequencyUnit: TimeUnit? = null,

        var duration: Long? = null,

        var durationUnit: TimeUnit? = null,

        var comment: String? = null
) : Parcelable {

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        val drug = this.drug
        if (drug == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            drug.writeToParcel(dest, flags)
        }
        // writeString already carries null, so dose needs no presence flag.
        dest.writeString(this.dose)
        val medicationFrequency = this.medicationFrequency
        if (medicationFrequency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // On read, valueOf throws IllegalArgumentException if the name matches no constant.
            dest.writeString(medicationFrequency.name)
        }
        val frequency = this.frequency
        if (frequency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(frequency)
        }
        val frequencyUnit = this.frequencyUnit
        if (frequencyUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(frequencyUnit.name)
        }
        val duration = this.duration
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        val durationUnit = this.durationUnit
        if (durationUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(durationUnit.name)
        }
        // As with dose, comment relies on writeString for null.
        dest.writeString(this.comment)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrescriptionApiModel> {
            override fun createFromParcel(source: Parcel): PrescriptionApiModel {
                return PrescriptionApiModel(
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else Drug.CREATOR.createFromParcel(source),
                        source.readString(),
                        if (source.readInt() == 0) null else MedicationFrequency.valueOf(source.readString()),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else TimeUnit.valueOf(source.readString()),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else TimeUnit.valueOf(source.readString()),
                        source.readString()
                )
            }

            // Slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<PrescriptionApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
