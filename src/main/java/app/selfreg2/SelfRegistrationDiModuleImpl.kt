/*
 * Exposes the self-registration feature and forwards all SelfRegistrationModuleDependencies
 * members to the wrapped object through Kotlin delegation. Four data modules and the repository
 * are each held in a lazy. The first read of selfRegistrationFeature builds the repository, which
 * forces all four modules into existence and calls the delegated selfRegistrationApi().
 */
package app.selfreg2

import app.di7.SelfRegistrationModuleDependencies
import app.selfreg.flow.SelfRegApi
import app.selfreg.flow.SelfRegistrationRepositoryImpl
import ru.renlero.flex.selfreg.feature.activation.data.ActivationDataModule
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesDataModule
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes.DeliveryTypesDataModule
import ru.renlero.flex.selfreg.feature.start.data.StartDataModule

class SelfRegistrationDiModuleImpl(
    val selfRegistrationDiModule: SelfRegistrationModuleDependencies
) : SelfRegistrationFeature, SelfRegistrationModuleDependencies by selfRegistrationDiModule {
    val citiesLazy = lazy(::CitiesDataModule)
    val startLazy = lazy(::StartDataModule)
    val deliveryTypesLazy = lazy(::DeliveryTypesDataModule)
    val activationLazy = lazy(::ActivationDataModule)
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still construct a single
     * repository, and later reads return it.
     */
    val featureLazy = lazy {
        SelfRegistrationRepositoryImpl(
            selfRegistrationApi(),
            startLazy.value,
            citiesLazy.value,
            deliveryTypesLazy.value,
            activationLazy.value
        )
    }

    override val selfRegistrationFeature: SelfRegApi
        get() = featureLazy.value
}
