/*
 * Wraps an optional organization name, prints it, and parcels it as a single string.
 */
package com.elravia.telemed.core.data

import android.os.Parcel
import android.os.Parcelable

class OrganizationIdentity(var name: String? = null) : Parcelable {

    /**
     * A null name prints as null inside the quotes.
     */
    override fun toString(): String {
        return ("OrganizationIdentity{"
                + "name='" + name + "'"
                + '}'.toString())
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OrganizationIdentity> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The result of readString is passed on without !!, so a null name written here comes
            // back as null instead of throwing.
            OrganizationIdentity(readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<OrganizationIdentity?>(size)
    }
}
