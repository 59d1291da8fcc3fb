/*
 * Parcelable pair of a notification id and an optional url, so the pair can travel inside Intents
 * or Bundles. The id defaults to -1 and the url defaults to null.
 */
package ru.renlero.push.sdk.pushservice

import android.os.Parcel
import android.os.Parcelable

internal data class OzonPushActionInfo(val notificationId: Int = -1, val url: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notificationId)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel must read in the order writeToParcel writes: the int first, then the
     * string.
     */
    companion object CREATOR : Parcelable.Creator<OzonPushActionInfo> {
        override fun createFromParcel(parcel: Parcel): OzonPushActionInfo {
            return OzonPushActionInfo(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OzonPushActionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
