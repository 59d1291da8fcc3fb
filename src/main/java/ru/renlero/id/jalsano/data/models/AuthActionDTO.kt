/*
 * Describes an auth action result as an optional token holder plus an optional status record; the
 * status record is Moshi-serializable and can travel in Android parcels.
 */
package ru.renlero.id.jalsano.data.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

interface AuthActionDTO {

    val data: AuthTokenProvider?

    val status: StatusDTO?

    interface AuthTokenProvider {
        val token: AuthTokenDTO?
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class StatusDTO(
        val deeplink: String?,
        val isCompleted: Boolean?,
        val message: String?,
    ) : Parcelable
}
