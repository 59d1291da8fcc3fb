/*
 * Parcelable wrapper around one auth token string, written to and read from a Parcel as a single
 * string field.
 */
package com.vk.push.core.auth

import android.os.Parcel
import android.os.Parcelable

data class AuthTokenResult(
    val token: String
) : Parcelable {

    override fun toString(): String {
        return "AuthTokenResult(token=$token)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    class Creator : Parcelable.Creator<AuthTokenResult> {

        override fun createFromParcel(parcel: Parcel): AuthTokenResult {
            // The non-null assertion throws if the Parcel yields a null string, so the writer and
            // reader must keep this one-field layout.
            return AuthTokenResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AuthTokenResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthTokenResult> = Creator()
    }
}
