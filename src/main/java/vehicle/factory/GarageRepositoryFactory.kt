/*
 * Dagger factory for the garage PersonalDataSource. get() takes an API, two mappers and debug
 * preferences from their providers and passes them to createGarageRepository. That method builds
 * the repository once and keeps it in a companion field shared by every factory instance. The
 * debug mock flag read on that first build chooses a GarageRepository fed only the car mappers;
 * otherwise a GarageRepositoryImpl backed by the API is built.
 */
package vehicle.factory

import app.car.repository.PersonalDataSource
import dagger.internal.Factory
import app.garage.GarageRepository
import app.garage.GarageRepositoryImpl
import javax.inject.Provider
import dagger.internal.Preconditions
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import ru.renlero.flex.vehicle.data.api.GarageApi
import ru.renlero.flex.vehicle.data.api.model.GarageRaw

class GarageRepositoryFactory(
    val garageApiProvider: Provider<GarageApi>,
    val carMappersProvider: Provider<GarageRaw.MapperToCars>,
    val responseMappersProvider: Provider<GarageRaw.MapperToResponse>,
    sharedPreferencesFactory: DebugSharedPreferences_Factory
) : Factory<PersonalDataSource> {
    val sharedPreferencesProvider: Provider<DebugSharedPreferences> = sharedPreferencesFactory

    override fun get(): PersonalDataSource = createGarageRepository(
        garageApi = garageApiProvider.get(),
        garageCarMappers = carMappersProvider.get(),
        garageResponseMappers = responseMappersProvider.get(),
        debugSharedPreferences = sharedPreferencesProvider.get()
    )

    companion object {
        @JvmStatic
        fun createGarageRepository(
            garageApi: GarageApi,
            garageCarMappers: GarageRaw.MapperToCars,
            garageResponseMappers: GarageRaw.MapperToResponse,
            debugSharedPreferences: DebugSharedPreferences
        ): PersonalDataSource {
            // Only the first call builds; later calls return the cached repository and ignore
            // their arguments, including a changed mock flag.
            if (carRepository == null) {
                carRepository = when {
                    debugSharedPreferences.debugMockFlag.value -> GarageRepository(
                        garageCarMappers
                    )
                    else -> GarageRepositoryImpl(
                        garageApi = garageApi,
                        garageCarsMapper = garageCarMappers,
                        garageResponseMapper = garageResponseMappers
                    )
                }
            }
            // The Dagger check throws if the provided value is null.
            return requireNotNull(carRepository).also { Preconditions.checkNotNullFromProvides(it) }
        }

        // Process-wide cache shared by all instances of this factory.
        private var carRepository: PersonalDataSource? = null
    }
}
