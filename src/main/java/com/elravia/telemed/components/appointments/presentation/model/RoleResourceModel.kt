/*
 * Records which create, read, update, delete and assign permissions a role has on one resource
 * code. It parcels them as one int followed by five flag ints.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class RoleResourceModel(
        val resourceCode: Int,
        val create: Boolean,
        val read: Boolean,
        val update: Boolean,
        val delete: Boolean,
        val assign: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RoleResourceModel> {
            // Reads the resource code, then the five flags in writeToParcel's order. Each flag is
            // true for any nonzero int.
            override fun createFromParcel(source: Parcel): RoleResourceModel =
                    RoleResourceModel(
                            source.readInt(),
                            source.readInt() != 0,
                            source.readInt() != 0,
                            source.readInt() != 0,
                            source.readInt() != 0,
                            source.readInt() != 0
                    )

            override fun newArray(size: Int): Array<RoleResourceModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(resourceCode)
        // Flags are stored as 1 or 0 through plain writeInt. For example, create=true and
        // read=false write 1 then 0.
        writeInt(if (create) 1 else 0)
        writeInt(if (read) 1 else 0)
        writeInt(if (update) 1 else 0)
        writeInt(if (delete) 1 else 0)
        writeInt(if (assign) 1 else 0)
    }

    override fun describeContents() = 0
}
