/*
 * Carries a service's appointment settings across Android Parcels with hand-written serialization:
 * two Double durations, a set of Boolean feature toggles, a listType string and an Int
 * scheduleType. writeToParcel and CREATOR.createFromParcel work as a pair. A Parcel stores values
 * without names, so both must handle the nineteen fields in exactly the same sequence. Adding,
 * removing or reordering a constructor parameter therefore means editing both methods in step.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceConfigModel(
        val appointmentTimeSlot: Double,
        val conversationDuration: Double,
        val subjectsEnabled: Boolean,
        val subjectsRequired: Boolean,
        val subjectsRequireIdentifiedUsers: Boolean,
        val videoRecordingEnabled: Boolean,
        val audioRecordingEnabled: Boolean,
        val fileUploadsEnabled: Boolean,
        val summaryEnabled: Boolean,
        val summaryRequired: Boolean,
        val prescriptionsEnabled: Boolean,
        val selfServiceEnabled: Boolean,
        val providerAvailabilityEnabled: Boolean,
        val customerAvailabilityEnabled: Boolean,
        val listType: String,
        val scheduleType: Int,
        val forceCloseAppointmentEnabled: Boolean,
        val conversationTypeSelectionEnabled: Boolean,
        val multiParticipantCallEnabled: Boolean
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is written as an Int, 1 for true and 0 for false; listType and scheduleType sit
     * between the twelfth and thirteenth toggles, so the reader must take them at that same point.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(appointmentTimeSlot)
        dest.writeDouble(conversationDuration)
        dest.writeInt(if (subjectsEnabled) 1 else 0)
        dest.writeInt(if (subjectsRequired) 1 else 0)
        dest.writeInt(if (subjectsRequireIdentifiedUsers) 1 else 0)
        dest.writeInt(if (videoRecordingEnabled) 1 else 0)
        dest.writeInt(if (audioRecordingEnabled) 1 else 0)
        dest.writeInt(if (fileUploadsEnabled) 1 else 0)
        dest.writeInt(if (summaryEnabled) 1 else 0)
        dest.writeInt(if (summaryRequired) 1 else 0)
        dest.writeInt(if (prescriptionsEnabled) 1 else 0)
        dest.writeInt(if (selfServiceEnabled) 1 else 0)
        dest.writeInt(if (providerAvailabilityEnabled) 1 else 0)
        dest.writeInt(if (customerAvailabilityEnabled) 1 else 0)
        dest.writeString(listType)
        dest.writeInt(scheduleType)
        dest.writeInt(if (forceCloseAppointmentEnabled) 1 else 0)
        dest.writeInt(if (conversationTypeSelectionEnabled) 1 else 0)
        dest.writeInt(if (multiParticipantCallEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceConfigModel> = object : Parcelable.Creator<ServiceConfigModel> {
            // Reads positionally in write order; any nonzero Int becomes true, so a stray 2 still
            // reads as true, and the non-null assertion on readString throws NullPointerException
            // if the string slot comes back null.
            override fun createFromParcel(source: Parcel): ServiceConfigModel {
                return ServiceConfigModel(
                        source.readDouble(),
                        source.readDouble(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0
                )
            }

            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            override fun newArray(size: Int): Array<ServiceConfigModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
