/*
 * Carries a user's profile between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes each property in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Strings go in as strings, the type
 * as an int and the three flags as 0/1 ints. Every string except policyId must come back non-null.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class UserModel(val id: String,
                     val userType: Int,
                     val phoneNumber: String,
                     val additionalPhoneNumber: String,
                     val sipPhoneNumber: String,
                     val firstName: String,
                     val lastName: String,
                     val middleName: String,
                     val title: String,
                     val dateOfBirth: String,
                     val email: String,
                     val gender: String,
                     val avatar: String,
                     val isVerified: Boolean,
                     val isTosAccepted: Boolean,
                     val isIdEligible: Boolean,
                     val policyId: String?,
                     val address: String,
                     val description: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(userType)
        parcel.writeString(phoneNumber)
        parcel.writeString(additionalPhoneNumber)
        parcel.writeString(sipPhoneNumber)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeString(title)
        parcel.writeString(dateOfBirth)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(avatar)
        // Parcel has no single-boolean write here, so each flag is stored as an int: true becomes
        // 1 and false becomes 0.
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeInt(if (isTosAccepted) 1 else 0)
        parcel.writeInt(if (isIdEligible) 1 else 0)
        // policyId is the only nullable field; writeString accepts null, and its read below has no
        // !! so the null survives the round trip.
        parcel.writeString(policyId)
        parcel.writeString(address)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<UserModel> {

        override fun createFromParcel(parcel: Parcel): UserModel {
            // Named arguments are evaluated in the order they appear in the call, not in parameter
            // order. Reordering these lines therefore changes which parcel value each field
            // receives, and they must stay in the writer's order.
            return UserModel(
                    id = parcel.readString()!!,
                    userType = parcel.readInt(),
                    phoneNumber = parcel.readString()!!,
                    additionalPhoneNumber = parcel.readString()!!,
                    sipPhoneNumber = parcel.readString()!!,
                    firstName = parcel.readString()!!,
                    lastName = parcel.readString()!!,
                    middleName = parcel.readString()!!,
                    title = parcel.readString()!!,
                    dateOfBirth = parcel.readString()!!,
                    email = parcel.readString()!!,
                    gender = parcel.readString()!!,
                    avatar = parcel.readString()!!,
                    isVerified = parcel.readInt() != 0,
                    isTosAccepted = parcel.readInt() != 0,
                    isIdEligible = parcel.readInt() != 0,
                    policyId = parcel.readString(),
                    address = parcel.readString()!!,
                    description = parcel.readString()!!)

        }
        /**
         * Parcelable.Creator needs this to build typed arrays; the slots start as null until
         * filled.
         */
        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
