/*
 * Holds box identity and weight in a form that passes through an Android Parcel, so CREATOR and
 * writeToParcel must keep the same field order.
 */
package ru.renlero.flex.common.domain.model.flex

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Box(
    val id: String,
    val externalId: String,
    val weight: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Box> {
            override fun createFromParcel(parcel: Parcel): Box =
                Box(parcel.readString()!!, parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<Box?> = arrayOfNulls(size)
        }

        /**
         * Empty ids and zero weight.
         */
        fun getDefault(): Box = Box("", "", 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(externalId)
        parcel.writeInt(weight)
    }

}
