/*
 * Holds minimumUploadedFiles and the notificationMessageEn and notificationMessageHe texts, moving
 * them through a Parcel as one int followed by two strings. FilesPrerequisitesConfigModel writes
 * this object inline into its own parcel and reads it back by calling this CREATOR directly, so
 * the write and read orders here must match.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class FilesPrerequisitesAttributesModel(
    val minimumUploadedFiles: Int,
    val notificationMessageEn: String,
    val notificationMessageHe: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minimumUploadedFiles)
        parcel.writeString(notificationMessageEn)
        parcel.writeString(notificationMessageHe)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilesPrerequisitesAttributesModel> {
        override fun createFromParcel(parcel: Parcel): FilesPrerequisitesAttributesModel {
            return FilesPrerequisitesAttributesModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FilesPrerequisitesAttributesModel?> {
            return arrayOfNulls(size)
        }
    }
}
