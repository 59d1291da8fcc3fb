/*
 * Describes a validation error payload: a top-level object holding optional groups of error
 * messages for delivery, passport and profile data. Each group is a set of optional strings, and
 * every property defaults to null, so a missing key or group simply stays null.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.common.data

import com.squareup.moshi.JsonClass

/**
 * The annotation asks Moshi codegen for an adapter, which is ValidateResponseJsonAdapter in this
 * package.
 */
@JsonClass(generateAdapter = true)
data class ValidateResponse(
    val deliveryErrors: DeliveryErrors? = null,
    val passportErrors: PassportErrors? = null,
    val profileErrors: ProfileErrors? = null
) {

    /**
     * ValidateResponse_DeliveryErrorsJsonAdapter uses these six property names as the JSON keys.
     */
    @JsonClass(generateAdapter = true)
    data class DeliveryErrors(
        val carBrandError: String? = null,
        val carModelError: String? = null,
        val carTypeError: String? = null,
        val drivingLicenseDateError: String? = null,
        val drivingLicenseNumberError: String? = null,
        val typeError: String? = null
    )

    /**
     * Like the other groups, every field is nullable with a null default, so an absent key leaves
     * it null.
     */
    @JsonClass(generateAdapter = true)
    data class PassportErrors(
        val issueCountryIDError: String? = null,
        val issueDateError: String? = null,
        val issuedByError: String? = null,
        val numberError: String? = null,
        val serialError: String? = null,
        val typeError: String? = null
    )

    /**
     * The same pattern as the other groups, with fourteen optional messages.
     */
    @JsonClass(generateAdapter = true)
    data class ProfileErrors(
        val birthDateError: String? = null,
        val citizenshipIDError: String? = null,
        val cityError: String? = null,
        val emailError: String? = null,
        val firstNameEnError: String? = null,
        val firstNameError: String? = null,
        val genderError: String? = null,
        val lastNameEnError: String? = null,
        val lastNameError: String? = null,
        val middleNameError: String? = null,
        val previousFirstNameError: String? = null,
        val previousLastNameError: String? = null,
        val previousFirstNameEnError: String? = null,
        val previousLastNameEnError: String? = null
    )
}
