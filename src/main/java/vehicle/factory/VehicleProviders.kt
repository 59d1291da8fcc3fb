package vehicle.factory

import app.factory.ResourceStrings
import app.scheduling.SchedulersComponent
import app.settings.UserSettingsProvider
import dagger.internal.Factory
import reporting.UnknownErrorSender
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.vehicle.injection.VehicleComponent

/** The vehicle screens' providers over the root component's [VehicleComponent.Dependencies]. */
class RouterFactory(private val dependencies: VehicleComponent.Dependencies) : Factory<Router> {
    override fun get(): Router = dependencies.router()
}

class ErrorHandlerFactory(private val dependencies: VehicleComponent.Dependencies) : Factory<UnknownErrorSender> {
    override fun get(): UnknownErrorSender = dependencies.getUnknownErrorSender()
}

/** The string resources the vehicle presenters show. */
class DeliveryOrderMapper(private val dependencies: VehicleComponent.Dependencies) : Factory<ResourceStrings> {
    override fun get(): ResourceStrings = dependencies.resourceProvider()
}

class SelectorFactory(private val dependencies: VehicleComponent.Dependencies) : Factory<SchedulersComponent> {
    override fun get(): SchedulersComponent = dependencies.schedulersFactory()
}

class UserPreferencesRepositoryFactory(private val dependencies: VehicleComponent.Dependencies) :
    Factory<UserSettingsProvider> {
    override fun get(): UserSettingsProvider = dependencies.userPreferencesRepository()
}
