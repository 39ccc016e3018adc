/*
 * Parcels a schedule slot as two doubles for its start and end times and an int status, which
 * CREATOR reads back in the same order.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ScheduleModel(
        val startTime: Double,
        val endTime: Double,
        val status: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleModel> {
            override fun createFromParcel(source: Parcel): ScheduleModel =
                    ScheduleModel(
                            source.readDouble(),
                            source.readDouble(),
                            source.readInt()
                    )

            override fun newArray(size: Int): Array<ScheduleModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Both times use writeDouble to match readDouble in CREATOR. Writing either with another type
     * would shift the status read that follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(startTime)
        writeDouble(endTime)
        writeInt(status)
    }

    override fun describeContents() = 0
}
