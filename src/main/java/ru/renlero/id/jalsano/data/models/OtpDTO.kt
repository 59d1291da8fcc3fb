/*
 * Models the code page. An answer without title, action or otpLength fails to parse, since they
 * are non-null. The whole page is Parcelable: the subtitle and the agreement texts go through
 * TextValueParceler, and the data maps are written raw.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.id.common.disclaimer.DisclaimerDTO
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.parcelize.WriteWith
import wh.TextValue

/** The sign-in code page: the code input, its action, the resend timer and the agreements. */
@JsonClass(generateAdapter = true)
@Parcelize
data class OtpDTO(
    val title: String,
    val subtitle: @WriteWith<TextValueParceler> TextValue?,
    val input: Input?,
    val action: String,
    val timer: Timer?,
    val data: Map<String, @RawValue Any?>?,
    val hintButton: HintButton?,
    val accountRecoveryButton: AccountRecoveryButton?,
    val termsOfUse: Agreement?,
    val isAdsAllowed: Agreement?,
    val otpLength: Int,
    val phoneExample: PhoneExample?,
    val disclaimer: DisclaimerDTO?,
) : Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Input(val type: InputType, val value: String?, val name: String?) : Parcelable {
        /**
         * An input type other than number or text fails parsing.
         */
        enum class InputType {
            @Json(name = "number") NUMBER,
            @Json(name = "text") TEXT,
        }
    }

    /**
     * The unit of duration is not fixed here. The button carries its own action and a required
     * data map.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Timer(val duration: Int, val repeatMsg: String?, val button: ActionButton?) : Parcelable {
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class ActionButton(val title: String, val action: String, val data: Map<String, @RawValue Any>) : Parcelable
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class HintButton(val title: String, val deeplink: String) : Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class AccountRecoveryButton(
        val title: String,
        val deeplink: String,
        val trackClick: String?,
        /** Copied to the clipboard before the link opens, when given. */
        val copyText: String? = null,
    ) : Parcelable


    /**
     * Shared by termsOfUse and isAdsAllowed. isChecked is null when the JSON omits it.
     */
    @Parcelize
    data class Agreement(val text: @WriteWith<TextValueParceler> TextValue, val isChecked: Boolean? = null) : Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class PhoneExample(val text: String, val accent: String) : Parcelable
}
