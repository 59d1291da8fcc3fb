/*
 * Models a JSON list of hire objects; entries may be null.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HireObjectsResponse(
    val list: List<HireObject?>
) {
    /**
     * Only uuid lacks a default, so every non-null entry must carry it, while other keys may be
     * absent.
     */
    @JsonClass(generateAdapter = true)
    data class HireObject(
        val address: String? = null,
        val cityUUID: String? = null,
        val interviewAddress: String? = null,
        val isInterviewAddressMatched: Boolean? = null,
        val isRegistrationAddressMatched: Boolean? = null,
        val isThereRecruiter: Boolean? = null,
        val registrationAddress: String? = null,
        val title: String? = null,
        val uuid: String
    )
}
