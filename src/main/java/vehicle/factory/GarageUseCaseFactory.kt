/*
 * Dagger factory that builds a new CarInfoRepositoryImpl on each get(), combining the garage data
 * source, which GarageRepositoryFactory builds once per process, with user settings.
 */
package vehicle.factory

import app.car.repository.CarInfoRepositoryImpl
import app.car.repository.PersonalDataRepository
import app.car.repository.PersonalDataSource
import dagger.internal.Factory
import javax.inject.Provider
import app.settings.UserSettingsProvider

class GarageUseCaseFactory(
    garageRepositoryFactory: GarageRepositoryFactory,
    userPreferencesRepositoryFactory: UserPreferencesRepositoryFactory
) : Factory<PersonalDataRepository> {
    /**
     * Both factories serve directly as providers of their results.
     */
    val repositoryProvider: Provider<PersonalDataSource> = garageRepositoryFactory
    val userPreferencesRepositoryProvider: Provider<UserSettingsProvider> = userPreferencesRepositoryFactory

    override fun get() = CarInfoRepositoryImpl(
        repository = repositoryProvider.get(),
        userPreferencesRepository = userPreferencesRepositoryProvider.get()
    )
}
