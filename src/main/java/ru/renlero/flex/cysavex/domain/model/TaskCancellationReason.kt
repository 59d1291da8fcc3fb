/*
 * Parcelable id and description pair written and read in that same order.
 */
package ru.renlero.flex.cysavex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TaskCancellationReason(
    val id: String,
    val description: String
) : Parcelable {

    /**
     * createFromParcel reads back in this order, and its !! throws if either string is null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(description)
        }
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives Android the creator field it looks for.
     */
    companion object CREATOR : Parcelable.Creator<TaskCancellationReason> {
        override fun createFromParcel(source: Parcel) = TaskCancellationReason(
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<TaskCancellationReason>(size)
    }
}
