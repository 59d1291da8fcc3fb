/*
 * Wraps the raw policy in the response envelope and maps it to PersonalDataPolicy by handing the
 * inner object to the injected PersonalDataPolicyRaw mapper.
 */
package ru.renlero.flex.agreements.data.model.raw

import app.policy.PersonalDataPolicy

import ru.renlero.flex.base.data.EssentialMapper

data class PersonalDataPolicyResponse(
    val policy: PersonalDataPolicyRaw?
) {
    class MapperToPersonalDataPolicy(
        private val mapperToPersonalDataPolicy: PersonalDataPolicyRaw.MapperToPersonalDataPolicy
    ) : EssentialMapper<PersonalDataPolicyResponse, PersonalDataPolicy>() {
        override fun findMissedParams(raw: PersonalDataPolicyResponse) {
            nullCheck(raw::policy)
        }

        /**
         * A null policy makes !! throw here; checks on id and text are left to the delegated
         * mapper.
         */
        override fun applyMap(raw: PersonalDataPolicyResponse): PersonalDataPolicy {
            return mapperToPersonalDataPolicy.apply(raw.policy!!)
        }
    }
}
