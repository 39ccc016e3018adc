/*
 * Carries one bookable service between Android components by flattening it into a Parcel and
 * rebuilding it. It holds the service's text fields, its conversation type ids, the org nodes that
 * provide it and three config models. writeToParcel writes the fields in a fixed order, and the
 * CREATOR reads them back in exactly that order. Any change to one side must be mirrored on the
 * other, or every later value is read from the wrong position.
 */
package com.elravia.telemed.components.appointments.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceModel(
        val id: Int,
        val name: String,
        val description: String,
        val logo: String,
        val conversationTypes: List<Int>,
        val providingUnit: List<OrgNodeModel>,
        val serviceConfigModel: ServiceConfigModel,
        val predictiveDialerConfigModel: PredictiveDialerConfigModel,
        val filesPrerequisitesConfigModel: FilesPrerequisitesConfigModel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(logo)
        // Each list is written as its size followed by its elements, so the reader knows how many
        // values to take back out.
        parcel.writeInt(conversationTypes.size)
        conversationTypes.forEach { type -> parcel.writeInt(type) }
        parcel.writeInt(providingUnit.size)
        // Each org node writes itself inline with no type marker, so the reader must rebuild it
        // through OrgNodeModel.CREATOR directly.
        providingUnit.forEach { orgNodeModel -> orgNodeModel.writeToParcel(parcel, flags) }
        serviceConfigModel.writeToParcel(parcel, flags)
        predictiveDialerConfigModel.writeToParcel(parcel, flags)
        filesPrerequisitesConfigModel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ServiceModel> {
        override fun createFromParcel(parcel: Parcel): ServiceModel {
            val id = parcel.readInt()
            // These strings were written from non-null properties, so a null here means the parcel
            // is out of step, and the !! throws.
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            val logo = parcel.readString()!!
            val conversationTypesSize = parcel.readInt()
            // The range runs from 1 to the size, so a size of 0 is an empty range and reads
            // nothing, while a size of 3 reads three ints.
            val conversationTypes = arrayListOf<Int>()
            (1..conversationTypesSize).forEach { conversationTypes.add(parcel.readInt()) }
            val providingUnitSize = parcel.readInt()
            val providingUnit = arrayListOf<OrgNodeModel>()
            (1..providingUnitSize).forEach { providingUnit.add(OrgNodeModel.CREATOR.createFromParcel(parcel)) }
            // The nested configs are read in the same order they were written, each consuming only
            // its own slice of the parcel.
            val serviceConfigModel = ServiceConfigModel.CREATOR.createFromParcel(parcel)
            val predictiveDialerConfigModel = PredictiveDialerConfigModel.CREATOR.createFromParcel(parcel)
            val filesPrerequisitesConfigModel = FilesPrerequisitesConfigModel.CREATOR.createFromParcel(parcel)

            return ServiceModel(id,
                    name,
                    description,
                    logo,
                    conversationTypes,
                    providingUnit,
                    serviceConfigModel,
                    predictiveDialerConfigModel,
                    filesPrerequisitesConfigModel)
        }

        override fun newArray(size: Int): Array<ServiceModel?> {
            return arrayOfNulls(size)
        }
    }

}
