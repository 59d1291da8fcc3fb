/*
 * Describes a rejection reason as a display name, rms id and photo flag, and lets it cross Android
 * Parcels by writing and reading the three fields in the same order.
 */
package ru.renlero.flex.common.domain.model.reason

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RejectReason(
    val name: String,
    val rmsId: Long,
    var isPhotoRequired: Boolean
) : Parcelable {
    companion object {
        const val ADULT_REASON_RMS_ID = 650L

        @JvmField
        val CREATOR: Parcelable.Creator<RejectReason> = Creator()

        /**
         * Uses rmsId -1 with an empty name and no photo requirement.
         */
        val EMPTY = RejectReason("", -1, false)
    }

    class Creator : Parcelable.Creator<RejectReason> {
        /**
         * Reads in the order writeToParcel writes: string, long, then an int where any nonzero
         * value means true; a null name throws.
         */
        override fun createFromParcel(parcel: Parcel): RejectReason {
            return RejectReason(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RejectReason?> = arrayOfNulls(size)
    }

    /**
     * True only for rmsId 650, so RejectReason("x", 650, false) counts as adult.
     */
    val isAdultReason: Boolean
        get() = rmsId == ADULT_REASON_RMS_ID

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(rmsId)
        parcel.writeInt(if (isPhotoRequired) 1 else 0)
    }
}
