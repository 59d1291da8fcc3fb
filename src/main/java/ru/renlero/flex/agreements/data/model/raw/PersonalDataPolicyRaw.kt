/*
 * Holds the policy fields as parsed, both nullable, and maps them to the app-level
 * PersonalDataPolicy.
 */
package ru.renlero.flex.agreements.data.model.raw

import app.policy.PersonalDataPolicy

import ru.renlero.flex.base.data.EssentialMapper

data class PersonalDataPolicyRaw(
    val id: Long?,
    val text: String?
) {
    class MapperToPersonalDataPolicy : EssentialMapper<PersonalDataPolicyRaw, PersonalDataPolicy>() {
        override fun findMissedParams(raw: PersonalDataPolicyRaw) {
            nullCheck(raw::id, raw::text)
        }

        /**
         * The !! calls throw if id or text is null; findMissedParams names exactly these two
         * properties for nullCheck.
         */
        override fun applyMap(raw: PersonalDataPolicyRaw): PersonalDataPolicy {
            return PersonalDataPolicy(
                id = raw.id!!,
                text = raw.text!!
            )
        }
    }
}
