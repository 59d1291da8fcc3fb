package policy

import app.agreement.PersonalDataPolicyRepository
import app.policy.PersonalDataPolicy
import app.settings.UserSettingsProvider
import ru.renlero.flex.agreements.data.AgreementsApi
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse
import td.r
import yd.q_2

internal class RemotePersonalDataPolicyRepository(
    val agreementsApi: AgreementsApi,
    val userPreferencesRepository: UserSettingsProvider,
    val mapperToPolicy: PersonalDataPolicyResponse.MapperToPersonalDataPolicy,
) : PersonalDataPolicyRepository {

    override fun getPersonalDataPolicy(): q_2<*, PersonalDataPolicy> {
        return q_2(
            agreementsApi.getFlexPersonalDataPolicy(),
            ValueMapFunction(0, mapperToPolicy as (Any?) -> Any?)
        )
    }

    /**
     * policyId goes to the API unchanged; the new-policy flag is cleared only by the attached
     * PolicyOrMapRunnable with variant 0.
     */
    override fun confirmFlexPersonalDataPolicy(policyId: Long): r {
        return agreementsApi.confirmFlexPersonalDataPolicy(policyId)
            .h(
                PolicyOrMapRunnable(this, 0)
            )
    }

    /**
     * Clears the offer flag, not the policy flag, through a separate runnable.
     */
    override fun confirmOffer(): r {
        return agreementsApi.confirmOffer()
            .h(
                ResetNewOfferPolicyRunnable(this)
            )
    }
}
