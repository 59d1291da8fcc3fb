/*
 * An immutable location with coordinates and a label that Android can pass through a Parcel.
 * writeToParcel and the Creator must handle the same fields in the same order.
 */
package ru.renlero.flex.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val latitude: Double,
    val longitude: Double,
    val text: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()

        val DEFAULT = Address(0.0, 0.0, "")
    }

    class Creator : Parcelable.Creator<Address> {

        /**
         * Reads in the order writeToParcel writes: latitude, longitude, text.
         */
        override fun createFromParcel(parcel: Parcel) = Address(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }

    /**
     * A zero on either axis counts as unset, so DEFAULT is never valid.
     */
    val hasValidCoords: Boolean
        get() = latitude != 0.0 && longitude != 0.0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(text)
    }

    override fun describeContents() = 0
}
