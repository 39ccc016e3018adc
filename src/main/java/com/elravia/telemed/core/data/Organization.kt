/*
 * Describes an organization with its logo labels and terms flag, and flattens it into a Parcel.
 * The label list is written as a count followed by each LogoLabel's own fields. createFromParcel
 * reads the count first, so it knows how many labels to rebuild before it reads the flag. Read and
 * write orders must stay identical.
 */
package com.elravia.telemed.core.data

import android.os.Parcel
import android.os.Parcelable

class Organization(var orgId: Int = 0,
                   var name: String,
                   var logo: String,
                   var logoLabels: List<LogoLabel>,
                   var hasTermsAndConditions: Boolean) : Parcelable {
    /**
     * The secondary constructor leaves orgId at 0.
     */
    constructor(name: String,
                logo: String,
                logoLabels: List<LogoLabel>,
                hasTermsAndConditions: Boolean) : this(0, name, logo, logoLabels, hasTermsAndConditions
    )

    override fun toString(): String {
        return ("Organization{"
                + "orgId=" + orgId
                + ", name='" + name + "'"
                + ", logo='" + logo + "'"
                + ", logoLabels='" + logoLabels + "'"
                + ", hasTermsAndConditions='" + hasTermsAndConditions + "'"
                + '}'.toString())
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(orgId)
        writeString(name)
        writeString(logo)
        // The count acts as a prefix: two labels write 2, then the locale and value of each label.
        writeInt(logoLabels.size)
        for (label in logoLabels) {
            label.writeToParcel(parcel, flags)
        }
        // The flag is stored as an int, 1 or 0; on read, any nonzero value counts as true.
        writeInt(if (hasTermsAndConditions) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Organization> {
        override fun createFromParcel(parcel: Parcel): Organization {
            return with(parcel) {
                val orgId = readInt()
                val name = readString()!!
                val logo = readString()!!
                val size = readInt()
                val labels = ArrayList<LogoLabel>(size)
                for (i in 0 until size) {
                    // Calls the LogoLabel creator directly because labels were written without any
                    // type marker.
                    val logoLabel = LogoLabel.createFromParcel(parcel)
                    labels.add(logoLabel)
                }
                val hasTermsAndConditions = readInt()
                Organization(orgId, name, logo, labels, hasTermsAndConditions != 0)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<Organization?>(size)
    }
}
