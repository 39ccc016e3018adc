/*
 * Bundles the summary and prescription template type strings so they can travel in an Android
 * Parcel, written and read as two strings in the same order.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceConfigSnapshotModel(
        val summaryTemplateType: String,
        val prescriptionTemplateType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(summaryTemplateType)
        dest.writeString(prescriptionTemplateType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceConfigSnapshotModel> = object : Parcelable.Creator<ServiceConfigSnapshotModel> {
            // Reads summary before prescription to mirror writeToParcel; if either string comes
            // back null, the non-null assertion throws NullPointerException.
            override fun createFromParcel(source: Parcel): ServiceConfigSnapshotModel {
                return ServiceConfigSnapshotModel(
                        source.readString()!!,
                        source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ServiceConfigSnapshotModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
