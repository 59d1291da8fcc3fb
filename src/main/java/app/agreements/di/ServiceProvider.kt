/*
 * A single factory serves two bindings, chosen by id. Id 0 wraps the supplied
 * PersonalDataPolicyRepository in an AgreementsDelegate, and any other id builds a
 * QuantityInfoMapper from ResourceStrings.
 */
package app.agreements.di

import app.agreement.AgreementsDelegate
import app.agreement.PersonalDataPolicyRepository
import app.factory.ResourceStrings
import app.presentation.delivery.QuantityInfoMapper
import dagger.internal.Factory
import javax.inject.Provider

class ServiceProvider(
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int,
) : Factory<Any> {
    override fun get(): Any = when (id) {
        0 -> {
            // The provider is untyped, so its value must match the cast for this id or get()
            // throws ClassCastException.
            val agreementsRepository = provider.get() as PersonalDataPolicyRepository
            AgreementsDelegate(agreementsRepository = agreementsRepository)
        }
        else -> QuantityInfoMapper(provider.get() as ResourceStrings)
    }
}
