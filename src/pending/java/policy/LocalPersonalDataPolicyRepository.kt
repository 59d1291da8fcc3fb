package policy

import app.agreement.PersonalDataPolicyRepository
import app.policy.PersonalDataPolicy
import app.settings.UserSettingsProvider
import id.x_2
import java.util.concurrent.TimeUnit
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyRaw
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse
import td.m_2
import td.r
import yd.q_2

internal class LocalPersonalDataPolicyRepository(
    val userPreferencesRepository: UserSettingsProvider,
    val mapperToPolicy: PersonalDataPolicyResponse.MapperToPersonalDataPolicy,
) : PersonalDataPolicyRepository {

    /**
     * Built once per instance; every getPersonalDataPolicy call maps this same response, and no
     * API is called.
     */
    val policyResponse = PersonalDataPolicyResponse(
        PersonalDataPolicyRaw(
            1121L,
            "PersonalDataPolicyRaw",
        )
    )

    override fun getPersonalDataPolicy(): q_2<*, PersonalDataPolicy> {
        return q_2(
            x_2.f(policyResponse),
            ResponseMapFunction(0, mapperToPolicy as (Any?) -> Any?)
        )
    }

    /**
     * policyId is not used; the new-policy flag is cleared by ResetPolicyRunnable.
     */
    override fun confirmFlexPersonalDataPolicy(policyId: Long): r {
        return m_2(x_2.f(1).d(1L, TimeUnit.SECONDS))
            .h(
                ResetPolicyRunnable(this)
            )
    }

    /**
     * Mirrors confirmFlexPersonalDataPolicy but clears the new-offer flag through DoorDoneRunnable
     * variant 0.
     */
    override fun confirmOffer(): r {
        return m_2(x_2.f(1).d(1L, TimeUnit.SECONDS))
            .h(
                DoorDoneRunnable(this, 0)
            )
    }
}
