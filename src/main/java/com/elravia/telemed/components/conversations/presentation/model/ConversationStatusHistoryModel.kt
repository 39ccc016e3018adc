/*
 * Parcels one conversation status with its creation time as an Int followed by a Long. CREATOR
 * reads them back in that order.
 */
package com.elravia.telemed.components.conversations.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ConversationStatusHistoryModel(
    val status: Int,
    val createdAt: Long
) : Parcelable {
    /**
     * createFromParcel must read status before createdAt. These records are also written inline
     * inside ConversationModel's parcel, so any change here shifts the fields read after them
     * there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(status)
        out.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationStatusHistoryModel> =
            object : Parcelable.Creator<ConversationStatusHistoryModel> {
                override fun createFromParcel(parcel: Parcel): ConversationStatusHistoryModel {
                    return ConversationStatusHistoryModel(parcel.readInt(), parcel.readLong())
                }

                override fun newArray(size: Int): Array<ConversationStatusHistoryModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
