package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.id.common.disclaimer.DisclaimerDTO
import wh.TextValue

/** The sign-in code page: the code input, its action, the resend timer and the agreements. */
@JsonClass(generateAdapter = true)
data class OtpDTO(
    val title: String,
    val subtitle: TextValue?,
    val input: Input?,
    val action: String,
    val timer: Timer?,
    val data: Map<String, Any?>?,
    val hintButton: HintButton?,
    val accountRecoveryButton: AccountRecoveryButton?,
    val termsOfUse: Agreement?,
    val isAdsAllowed: Agreement?,
    val otpLength: Int,
    val phoneExample: PhoneExample?,
    val disclaimer: DisclaimerDTO?,
) {

    @JsonClass(generateAdapter = true)
    data class Input(val type: InputType, val value: String?, val name: String?) {
        enum class InputType {
            @Json(name = "number") NUMBER,
            @Json(name = "text") TEXT,
        }
    }

    @JsonClass(generateAdapter = true)
    data class Timer(val duration: Int, val repeatMsg: String?, val button: ActionButton?) {
        @JsonClass(generateAdapter = true)
        data class ActionButton(val title: String, val action: String, val data: Map<String, Any>)
    }

    @JsonClass(generateAdapter = true)
    data class HintButton(val title: String, val deeplink: String)

    @JsonClass(generateAdapter = true)
    data class AccountRecoveryButton(val title: String, val deeplink: String, val trackClick: String?)

    data class Agreement(val text: TextValue, val isChecked: Boolean? = null)

    @JsonClass(generateAdapter = true)
    data class PhoneExample(val text: String, val accent: String)
}
