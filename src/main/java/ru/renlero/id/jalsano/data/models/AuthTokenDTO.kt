/*
 * Holds an access token, its type, a lifetime and a refresh token, all non-null, parcelable and
 * Moshi-adapted.
 */
package ru.renlero.id.jalsano.data.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AuthTokenDTO(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Int,
    val refreshToken: String,
) : Parcelable
