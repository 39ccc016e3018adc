/*
 * Immutable prescription that can be parcelled. writeToParcel flattens the fields in a fixed order
 * and writes the drug's own fields inline. CREATOR then reads them back in exactly that order to
 * rebuild the model.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.prescriptions

import android.os.Parcel
import android.os.Parcelable
import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel

data class PrescriptionModel(val id: Int,
                             val drugModel: DrugModel,
                             val drugName: String,
                             val dose: String,
                             val medicationFrequency: Int,
                             val frequency: Int,
                             val frequencyUnit: Int,
                             val duration: Int,
                             val durationUnit: Int,
                             val comment: String,
                             val status: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            // Writes the drug's id and title inline rather than as a nested Parcelable. The reader
            // must therefore consume them with DrugModel.CREATOR at this same position.
            drugModel.writeToParcel(dest, flags)
            writeString(drugName)
            writeString(dose)
            writeInt(medicationFrequency)
            writeInt(frequency)
            writeInt(frequencyUnit)
            writeInt(duration)
            writeInt(durationUnit)
            writeString(comment)
            writeInt(status)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrescriptionModel> = object : Parcelable.Creator<PrescriptionModel> {
            // Each read must match writeToParcel's sequence: int id, drug id and title, drugName,
            // dose, five ints, comment, then status. The !! reads rely on every string having been
            // written non-null.
            override fun createFromParcel(parcel: Parcel): PrescriptionModel {
                return PrescriptionModel(
                    parcel.readInt(),
                    DrugModel.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            // Returns an array of nulls for the framework to fill when it unparcels arrays of this
            // type.
            override fun newArray(size: Int): Array<PrescriptionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
