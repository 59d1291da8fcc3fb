/*
 * Describes the entry page as the server sends it. Only title and translationLexemes are required;
 * every other part may be absent and parses as null. Inputs, the submit button and terms of use
 * are Parcelable, and terms of use passes its rich text through TextValueParceler. Hint buttons,
 * the alert and the page type itself are not Parcelable. Button data maps hold arbitrary JSON
 * values.
 */
package ru.renlero.id.jalsano.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.parcelize.WriteWith
import ru.renlero.id.common.disclaimer.DisclaimerDTO
import wh.TextValue

/** The sign-in entry page: its title, the input, buttons and texts. */
data class EntryDTO(
    val title: String,
    val subtitle: String?,
    val inputs: List<InputDTO>?,
    val submitButton: SubmitButtonDTO?,
    val hintButtons: List<HintButtonDTO>?,
    val alert: AlertEntry?,
    val disclaimer: DisclaimerDTO?,
    val termsOfUse: TermsOfUse?,
    val translationLexemes: TranslationLexemes,
) {

    /**
     * Only name, placeholder and type are required; a missing value, error, countrySelect or
     * errorButton parses as null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class InputDTO(
        val name: String,
        val placeholder: String,
        val type: Type,
        val value: String?,
        val error: String?,
        val countrySelect: CountrySelect?,
        val errorButton: ErrorButton?,
    ) : Parcelable {

        /**
         * An input type outside phone, email or text fails the whole page's parsing, because type
         * is non-null.
         */
        enum class Type {
            @Json(name = "phone") PHONE,
            @Json(name = "email") EMAIL,
            @Json(name = "text") TEXT,
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class CountrySelect(val phoneCode: String, val phoneMask: String, val link: String) : Parcelable

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ErrorButton(val title: String, val action: String) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class SubmitButtonDTO(val action: String, val title: String, val data: Map<String, @RawValue Any>?) : Parcelable

    /**
     * type says whether deeplink, action or a reload applies. All three targets are nullable, so a
     * button whose type lacks its matching field still parses.
     */
    @JsonClass(generateAdapter = true)
    data class HintButtonDTO(
        val deeplink: String?,
        val title: String,
        val type: Type,
        val action: String?,
        val trackClick: String?,
        val data: Map<String, Any>?,
    ) {
        enum class Type {
            @Json(name = "action") ACTION,
            @Json(name = "deeplink") DEEPLINK,
            @Json(name = "reload") RELOAD,
        }
    }

    @JsonClass(generateAdapter = true)
    data class AlertEntry(val biometry: Biometry?)

    data class Biometry(val title: String, val action: String, val challenge: String)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class TermsOfUse(val text: @WriteWith<TextValueParceler> TextValue) : Parcelable

    @JsonClass(generateAdapter = true)
    data class TranslationLexemes(val validationLexemes: ValidationLexemes) {

        @Parcelize
        data class ValidationLexemes(
            @Json(name = "isEmpty") val empty: IsEmpty,
            @Json(name = "isInvalid") val invalid: IsInvalid,
        ) : Parcelable {

            @Parcelize
            @JsonClass(generateAdapter = true)
            data class IsEmpty(val email: String, val phone: String, val password: String) : Parcelable

            /**
             * Unlike IsEmpty, this has no password text, only email and phone.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class IsInvalid(val email: String, val phone: String) : Parcelable
        }
    }
}
