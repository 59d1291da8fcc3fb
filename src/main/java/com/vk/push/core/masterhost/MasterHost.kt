/*
 * Wraps one master string as a Parcelable so it can pass through a Parcel or Bundle.
 */
package com.vk.push.core.masterhost

import android.os.Parcel
import android.os.Parcelable

class MasterHost(val master: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(master)
    }

    companion object CREATOR : Parcelable.Creator<MasterHost> {

        /**
         * Reads back the single string that writeToParcel wrote, and throws if that string is
         * null.
         */
        override fun createFromParcel(parcel: Parcel): MasterHost = MasterHost(parcel.readString()!!)
        override fun newArray(size: Int): Array<MasterHost?> = arrayOfNulls(size)
    }
}
