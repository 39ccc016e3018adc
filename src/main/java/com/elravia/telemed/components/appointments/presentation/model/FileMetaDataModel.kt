/*
 * Packs file metadata into a Parcel as ints and strings, storing the status enum by its constant
 * name. The CREATOR rebuilds it by reading the same eight values in the same order. Only thumbnail
 * and comment may be null.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum

data class FileMetaDataModel(
    val metaDataId: Int,
    val mimeType: String,
    val name: String,
    val thumbnail: String?,
    val downloadRoute: String,
    val size: Int,
    val comment: String?,
    val fileStatusEnum: FileStatusEnum
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(metaDataId)
        parcel.writeString(mimeType)
        parcel.writeString(name)
        parcel.writeString(thumbnail)
        parcel.writeString(downloadRoute)
        parcel.writeInt(size)
        parcel.writeString(comment)
        // The enum travels as its constant name, so the reader's valueOf must find a constant with
        // exactly this name.
        parcel.writeString(fileStatusEnum.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileMetaDataModel> {
        override fun createFromParcel(parcel: Parcel): FileMetaDataModel {
            // valueOf throws IllegalArgumentException if the stored name matches no FileStatusEnum
            // constant. The two unasserted readString calls feed the nullable thumbnail and
            // comment.
            return FileMetaDataModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                FileStatusEnum.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<FileMetaDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
