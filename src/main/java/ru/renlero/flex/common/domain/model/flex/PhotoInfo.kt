/*
 * Holds a photo URI and a sent flag that pass through an Android Parcel, so CREATOR and
 * writeToParcel must keep the same field order.
 */
package ru.renlero.flex.common.domain.model.flex

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PhotoInfo(
    val uri: String,
    val isSent: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoInfo> {
            override fun createFromParcel(parcel: Parcel): PhotoInfo =
                PhotoInfo(parcel.readString()!!, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<PhotoInfo?> = arrayOfNulls(size)
        }

        /**
         * Empty URI, not sent.
         */
        val EMPTY = PhotoInfo("", false)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeInt(if (isSent) 1 else 0)
    }

}
