/*
 * Pairs a locale with a label value and parcels them as two strings, which are read back in the
 * same order.
 */
package com.elravia.telemed.core.data

import android.os.Parcel
import android.os.Parcelable

data class LogoLabel(val locale: String, val value: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(locale)
        writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<LogoLabel> {
        /**
         * Both reads use !!, so a parcel holding a null string throws instead of building a label.
         */
        override fun createFromParcel(parcel: Parcel) = LogoLabel(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<LogoLabel?>(size)
    }
}
