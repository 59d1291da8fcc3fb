/*
 * Models the answer to a submitted sign-in action as a status plus data or an error, all nullable,
 * so callers must check which parts are present. Every type here is Parcelable so the answer can
 * travel in a Bundle. The mobile-ID curtain's rich texts go through TextValueParceler. Enum
 * constants map to lowercase JSON strings through their @Json names.
 */
package ru.renlero.id.jalsano.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import text.TextValue

/** The answer to a sign-in action: the token or the next way in (mobile ID, biometry, instant), or an error. */
@Parcelize
data class BravaViaActionDTO internal constructor(
    internal val status: AuthActionDTO.StatusDTO?,
    val data: BravaViaDataDTO?,
    val error: ErrorDTO?,
) : Parcelable {

    /**
     * Every possible next step is nullable. token is internal, so only this module can read it.
     */
    @Parcelize
    data class BravaViaDataDTO internal constructor(
        internal val token: AuthTokenDTO?,
        val authMethod: BravaViaAuthMethodDTO?,
        val mobileIdCurtain: MobileIdCurtain?,
        val mobileId: MobileId?,
        val biometry: BravaViaBiometryDTO?,
    ) : Parcelable {

        @Parcelize
        data class BravaViaAuthMethodDTO(
            val id: String?,
            val type: AuthMethodType,
            val biometry: BravaViaBiometryDTO?,
        ) : Parcelable {
            enum class AuthMethodType {
                @Json(name = "instant") Instant,
                @Json(name = "sequential") Sequential,
                @Json(name = "biometry") Biometry,
                @Json(name = "authMethodSelector") AuthMethodSelector,
            }
        }

        /**
         * Only trackingAction is optional, so an answer lacking mobileIdUrl, continueAction or
         * continueTimeout fails to parse.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class MobileId(
            val mobileIdUrl: String,
            val continueAction: String,
            val continueTimeout: Long,
            val trackingAction: String?,
        ) : Parcelable

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class MobileIdCurtain(
            val image: String?,
            val title: @WriteWith<TextValueParceler> TextValue?,
            val subtitle: @WriteWith<TextValueParceler> TextValue?,
            val button: Button?,
        ) : Parcelable {
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Button(val title: String?) : Parcelable
        }

        /**
         * Used both as data.biometry and as authMethod.biometry.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class BravaViaBiometryDTO(val permission: PermissionDTO?, val analyticTag: String?) : Parcelable {
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class PermissionDTO(val title: String?, val subtitle: String?) : Parcelable
        }
    }

    /**
     * fields and message are nullable whatever type says, so readers must check both.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ErrorDTO(val type: Type, val fields: List<FieldDTO>?, val message: String?) : Parcelable {
        enum class Type {
            @Json(name = "fields") FIELDS,
            @Json(name = "message") MESSAGE,
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class FieldDTO(val name: String, val message: String) : Parcelable
    }
}
