/*
 * Holds a name with orgNodeId and parentId and round-trips them through a Parcel as one string
 * then two ints.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class OrgNodeModel(val name:String, val orgNodeId:Int, val parentId: Int):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(orgNodeId)
        parcel.writeInt(parentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgNodeModel> {
        override fun createFromParcel(parcel: Parcel): OrgNodeModel {
            // orgNodeId is read before parentId. Both are ints, so swapping the reads would
            // silently exchange the two ids.
            return OrgNodeModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrgNodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
