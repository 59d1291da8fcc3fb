/*
 * Holds the body for the validate-profile call. It has three optional sections, and every field in
 * them is nullable with a null default, so a caller can fill only the parts of the form it wants
 * checked. Dates and type codes are plain strings, and the country and citizenship ids are Long
 * values.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.common.data

import com.squareup.moshi.JsonClass

//валидация данных введенных в форму

@JsonClass(generateAdapter = true)
data class ValidateRequest(

    val delivery: Delivery? = null,
    val passport: Passport? = null,
    val profile: Profile? = null
) {
    /**
     * Holds vehicle and driving-licence details together with a type string, all of them optional.
     */
    @JsonClass(generateAdapter = true)
    data class Delivery(
        val carBrand: String? = null,
        val carModel: String? = null,
        val carType: String? = null,
        val drivingLicenseDate: String? = null,
        val drivingLicenseNumber: String? = null,
        val type: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class Passport(
        val issueCountryID: Long? = null,
        val issueDate: String? = null,
        val issuedBy: String? = null,
        val number: String? = null,
        val serial: String? = null,
        val type: String? = null,
    )

    /**
     * Has no required field, so an instance with every value null can still be built and sent.
     */
    @JsonClass(generateAdapter = true)
    data class Profile(
        val birthDate: String? = null,
        val citizenshipID: Long? = null,
        val city: String? = null,
        val email: String? = null,
        val firstName: String? = null,
        val firstNameEn: String? = null,
        val gender: String? = null,
        val lastName: String? = null,
        val lastNameEn: String? = null,
        val middleName: String? = null,
        val previousFirstName: String? = null,
        val previousLastName: String? = null,
        val previousFirstNameEn: String? = null,
        val previousLastNameEn: String? = null
    )
}
