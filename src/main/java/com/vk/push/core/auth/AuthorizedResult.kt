/*
 * Parcelable wrapper around one authorization flag, which the Parcel stores as an Int.
 */
package com.vk.push.core.auth

import android.os.Parcel
import android.os.Parcelable

data class AuthorizedResult(
    val isAuthorized: Boolean
) : Parcelable {

    override fun toString(): String {
        return "AuthorizedResult(isAuthorized=$isAuthorized)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // true is written as 1 and false as 0; when reading back, any non-zero value counts as
        // true.
        parcel.writeInt(if (isAuthorized) 1 else 0)
    }

    class Creator : Parcelable.Creator<AuthorizedResult> {

        override fun createFromParcel(parcel: Parcel): AuthorizedResult {
            return AuthorizedResult(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AuthorizedResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizedResult> = Creator()
    }
}
