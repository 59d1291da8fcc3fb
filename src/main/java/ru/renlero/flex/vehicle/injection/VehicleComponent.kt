/*
 * Declares what the vehicle screens need from the root graph and wraps three of those needs as
 * javax.inject Providers. Each provider class keeps the Dependencies it is given and forwards
 * every get() to the matching accessor. Whatever the Dependencies implementation returns, a fresh
 * instance or a shared one, passes straight through.
 */
package ru.renlero.flex.vehicle.injection

import android.content.Context
import app.factory.ResourceStrings
import app.scheduling.SchedulersComponent
import app.settings.UserSettingsProvider
import com.google.gson.Gson
import reporting.UnknownErrorSender
import retrofit2.Retrofit
import ru.renlero.flex.navigation.core.router.Router
import vehicle.factory.RouterFactory
import javax.inject.Provider

/** The vehicle feature (garage, car info, brand list): what its screens take from the root component. */
interface VehicleComponent {

    /** The key under which the Application serves the vehicle screens' dependencies. */
    interface Dependencies {
        fun appContext(): Context
        fun router(): Router
        fun getUnknownErrorSender(): UnknownErrorSender
        fun gson(): Gson
        fun retrofit(): Retrofit
        fun userPreferencesRepository(): UserSettingsProvider
        fun resourceProvider(): ResourceStrings
        fun schedulersFactory(): SchedulersComponent
    }
}

/**
 * These are type aliases, so injection code can use the vehicle.factory factories under
 * provider-factory names without a new type being created.
 */
typealias RouterProviderFactory = RouterFactory
typealias ErrorHandlerProviderFactory = vehicle.factory.ErrorHandlerFactory

class ContextProviderFactory(private val dependencies: VehicleComponent.Dependencies) : Provider<Context> {
    override fun get(): Context = dependencies.appContext()
}

class GsonProviderFactory(private val dependencies: VehicleComponent.Dependencies) : Provider<Gson> {
    override fun get(): Gson = dependencies.gson()
}

/**
 * Despite its name, this provider yields the Retrofit instance from Dependencies.
 */
class VehicleProviderFactory(private val dependencies: VehicleComponent.Dependencies) : Provider<Retrofit> {
    override fun get(): Retrofit = dependencies.retrofit()
}
