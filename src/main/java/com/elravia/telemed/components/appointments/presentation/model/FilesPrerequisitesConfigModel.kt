/*
 * Describes whether file prerequisites are enabled, which FilesPrerequisitesModelEnum and
 * CancellationMethodEnum apply, and their attributes. It flattens all of this into one Parcel:
 * booleans as ints, enums as constant names, and the nested attributes inline.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum

data class FilesPrerequisitesConfigModel(
    val enabled: Boolean,
    val model: FilesPrerequisitesModelEnum,
    val cancellationEnabled: Boolean,
    val cancellationMethod: CancellationMethodEnum,
    val attributes: FilesPrerequisitesAttributesModel
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(model.name)
        parcel.writeInt(if (cancellationEnabled) 1 else 0)
        parcel.writeString(cancellationMethod.name)
        // The attributes' fields follow the enums with no type header, so the reader must call
        // FilesPrerequisitesAttributesModel.createFromParcel at exactly this point.
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }



    companion object CREATOR : Parcelable.Creator<FilesPrerequisitesConfigModel> {
        override fun createFromParcel(parcel: Parcel): FilesPrerequisitesConfigModel {
            return FilesPrerequisitesConfigModel(
                    parcel.readInt() != 0,
                    FilesPrerequisitesModelEnum.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    CancellationMethodEnum.valueOf(parcel.readString()!!),
                    FilesPrerequisitesAttributesModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FilesPrerequisitesConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
