package app.agreements.di

import app.agreement.AgreementsDelegate
import app.agreement.PersonalDataPolicyRepository
import app.factory.ResourceStrings
import app.presentation.delivery.QuantityInfoMapper
import hd.c_2
import me.a_2

class ServiceProvider(
    @JvmField val provider: a_2<*>,
    @JvmField val id: Int,
) : c_2<Any> {
    /**
     * Id 0 builds AgreementsDelegate, and any other id builds QuantityInfoMapper. The provider
     * must yield the matching type, or the cast throws.
     */
    override fun get(): Any = when (id) {
        0 -> {
            val agreementsRepository = provider.get() as PersonalDataPolicyRepository
            AgreementsDelegate(repository = agreementsRepository)
        }
        else -> QuantityInfoMapper(provider.get() as ResourceStrings)
    }
}
