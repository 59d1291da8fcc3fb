/*
 * Parcelable push message holding an optional id and a string map. It is written as the id, the
 * entry count, then alternating keys and values, and the reader mirrors that order exactly.
 */
package ru.renlero.push.sdk.pushservice

import android.os.Parcel
import android.os.Parcelable

data class RemoteMessage(
    val messageId: String?,
    val data: Map<String, String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        // The count comes first so the reader knows how many pairs follow. For example, two
        // entries are written as id, 2, k1, v1, k2, v2.
        parcel.writeInt(data.size)
        data.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteMessage> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RemoteMessage {
            val messageId = parcel.readString()
            val itemCount = parcel.readInt()
            // LinkedHashMap keeps the pairs in the order they were written. Sizing it by itemCount
            // avoids rehashing while reading.
            val map = LinkedHashMap<String?, String?>(itemCount)
            repeat(itemCount) {
                val key = parcel.readString()
                val value = parcel.readString()
                map[key] = value
            }
            // Entries are read back as written, without null checks
            return RemoteMessage(messageId, map as Map<String, String>)
        }

        override fun newArray(size: Int): Array<RemoteMessage?> {
            return arrayOfNulls(size)
        }
    }
}
