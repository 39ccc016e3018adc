/*
 * Bundles the connection settings for a media gateway call and moves them through a Parcel.
 * writeToParcel writes eight strings, and CREATOR reads them back in the same sequence into the
 * constructor's positional arguments. Reordering either side, or adding a field to only one of
 * them, shifts every later value into the wrong property.
 */
package com.elravia.telemed.core.data

import android.os.Parcel
import android.os.Parcelable

class MediaGatewayParameters(
    val applicationId: String? = null,
    val userId: String? = null,
    val mediaGatewayUrl: String? = null,
    val jwtRegister: String? = null,
    val channel: String? = null,
    val deviceId: String? = null,
    val callType: CallType,
    val phoneNumber: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationId)
        parcel.writeString(userId)
        parcel.writeString(mediaGatewayUrl)
        parcel.writeString(jwtRegister)
        parcel.writeString(channel)
        parcel.writeString(deviceId)
        // The enum travels as its name, for example VIDEO, and is rebuilt with CallType.valueOf on
        // the read side.
        parcel.writeString(callType.name)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaGatewayParameters> {
        override fun createFromParcel(parcel: Parcel): MediaGatewayParameters {
            return MediaGatewayParameters(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                CallType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaGatewayParameters?> {
            return arrayOfNulls(size)
        }
    }
}
