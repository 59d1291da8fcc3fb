/*
 * Models a filled-in form as a Moshi-mapped object tree. Personal fields sit at the top level,
 * with nested objects for delivery, desired workplace and passport, and lists of work and
 * acquaintance records. Every property is nullable, so a partly filled form can still be built.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time, and the defaults fill fields that are absent from
 * the JSON. The lists default to empty, so an unset list is written as [] rather than being
 * omitted like a null.
 */
@JsonClass(generateAdapter = true)
data class SaveFormsDTO(
    val birthDate: String?,
    val citizenshipID: Long?,
    val delivery: Delivery? = null,
    val desiredPlaceOfWork: DesiredPlaceOfWork?,
    val email: String?,
    val firstName: String?,
    val firstNameEn: String?,
    val gender: String?,
    val inn: String? = null,
    val lastName: String?,
    val lastNameEn: String? = null,
    val middleName: String? = null,
    val passport: Passport?,
    val previousFirstName: String? = null,
    val previousLastName: String? = null,
    val previousFirstEnName: String? = null,
    val previousLastEnName: String? = null,
    val residenceCity: String? = null,
    val snils: String? = null,
    val metroID: Long? = null,
    val workExperience: List<WorkExperience>? = listOf(),
    val friendsInOzon: List<FriendsInOzon>? = listOf(),
    val workedAtOZON: Boolean? = null,
    val workedForTheGovernment: Boolean? = null,
) {
    /**
     * Only type has no default, so callers must pass it, even if only as null.
     */
    @JsonClass(generateAdapter = true)
    data class Delivery(
        val carBrand: String? = null,
        val carModel: String? = null,
        val carType: String? = null,
        val drivingLicenseDate: String? = null,
        val drivingLicenseNumber: String? = null,
        val motoExperience: Boolean? = null,
        val type: String?
    )

    @JsonClass(generateAdapter = true)
    data class DesiredPlaceOfWork(
        val cityUUID: String?,
        val hireObjectUUID: String?
    )

    @JsonClass(generateAdapter = true)
    data class Passport(
        val issueCountryID: Long?,
        val issueDate: String?,
        val issuedBy: String?,
        val number: String?,
        val serial: String?,
        val type: String?
    )

    /**
     * Dates here are plain strings, and no format is checked.
     */
    @JsonClass(generateAdapter = true)
    data class WorkExperience(
        val company: String?,
        val endDate: String?,
        val position: String?,
        val responsibilities: String?,
        val startDate: String?
    )

    @JsonClass(generateAdapter = true)
    data class FriendsInOzon(
        val fullName: String?,
        val relationType: String?,
    )
}
