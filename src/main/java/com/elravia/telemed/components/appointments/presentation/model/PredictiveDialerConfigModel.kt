/*
 * Holds the predictive dialer settings and moves them through a Parcel: an enabled flag, three
 * strings, per-channel unanswered-call limits and timeouts, a waiting-room target and a
 * video-to-phone switch. writeToParcel and CREATOR.createFromParcel must list the ten fields in
 * the same order and with the same types, since a Parcel stores no field names.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PredictiveDialerConfigModel(
        val enabled: Boolean,
        val triggerMethod: String,
        val fetchMethod: String,
        val providerState: String,
        val maxUnansweredVideoCalls: Int,
        val unansweredVideoCallTimeOut: Int,
        val maxUnansweredPhoneCalls: Int,
        val unansweredPhoneCallTimeOut: Int,
        val waitingRoomMaxWaitTarget: Int,
        val switchVideoToPhone: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PredictiveDialerConfigModel> {
            // Booleans come back as readInt() != 0, so any nonzero int reads as true. Each string
            // read uses !!, so a null string throws.
            override fun createFromParcel(parcel: Parcel) =
                    PredictiveDialerConfigModel(
                            parcel.readInt() != 0,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt() != 0
                    )

            override fun newArray(size: Int) = arrayOfNulls<PredictiveDialerConfigModel>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(triggerMethod)
        parcel.writeString(fetchMethod)
        parcel.writeString(providerState)
        // The four ints go video limit, video timeout, phone limit, phone timeout. Reordering them
        // here but not in the reader would silently swap values.
        parcel.writeInt(maxUnansweredVideoCalls)
        parcel.writeInt(unansweredVideoCallTimeOut)
        parcel.writeInt(maxUnansweredPhoneCalls)
        parcel.writeInt(unansweredPhoneCallTimeOut)
        parcel.writeInt(waitingRoomMaxWaitTarget)
        parcel.writeInt(if (switchVideoToPhone) 1 else 0)
    }

}
