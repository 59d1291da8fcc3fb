package ru.renlero.id.jalsano.biometry.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.id.jalsano.data.models.AuthActionDTO

/** The answer to a biometric sign-in action: its status, the device's biometry state or an error. */
@JsonClass(generateAdapter = true)
class BiometryEntryActionDTO internal constructor(
    internal val status: AuthActionDTO.StatusDTO?,
    val data: DataDTO?,
    val error: ErrorDTO?,
) {

    data class DataDTO(val biometry: Biometry?) {
        @JsonClass(generateAdapter = true)
        data class Biometry(val clearDevicePublicKey: Boolean)
    }

    @JsonClass(generateAdapter = true)
    data class ErrorDTO(val type: ErrorType, val message: String?) {
        enum class ErrorType {
            @Json(name = "reload") RELOAD,
            @Json(name = "restriction") RESTRICTION,
        }
    }
}
