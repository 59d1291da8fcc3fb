/*
 * Assembles a dependency graph on top of the given AuthModule, which supplies every
 * AuthDependencies member by delegation, and exposes the results through ScreenComponent and
 * IdDiModule overrides. Most repositories are lazy, so the first read of screenRouter builds
 * BiometryRepository, which builds AuthRepository, which in turn builds the ViewModelFactory
 * through viewModelFactory. preferencesModule, instantLoginPrefs and instantLoginRepository are
 * built eagerly during construction, in declaration order.
 */
package app.component2

import android.content.Context
import app.auth.di.AuthDependencies
import app.auth.di.AuthModule
import app.error3.AppDispatchers
import app.error3.CoroutineScopes
import app.error3.DispatcherSource
import app.ixbeto.CredentialsWrapper
import ixbeto.InstantLoginFlagMigration
import ixbeto.InstantLoginRepository
import appinfo.AppInfoRepository
import composerdata.ComposerAuthRepository
import app.jalsano.data.AuthRepository
import app.jalsano.data.MoshiRepository
import app.jalsano.data.JalsaNoActions
import app.jalsano.tracking.ScopeErrorHandler
import app.jalsano.tracking.ViewModelFactory
import app.device.KeyStore
import ozon.auth.composer.IdDiModule
import auth.biometry.BiometryRepository
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import di2.ApplicationHolder
import ozon.auth.composer.ComposerAuthDiModule
import ru.renlero.id.jalsano.biometry.data.api.AuthBiometryApi
import ru.renlero.id.jalsano.ixbeTo.data.api.InstantLoginApi
import ru.renlero.id.jalsano.tracking.TrackingApi

class GalroNexComponent(
    galroNexDiModule: AuthModule
) : AuthDependencies by galroNexDiModule, ScreenComponent, IdDiModule {
    override val screenRouter: BiometryRepository
        get() = biometryRepository.value

    val preferencesModule = ApplicationHolder(application)
    override val viewModelFactory: ViewModelFactory
        get() = trackingRepository.value

    /**
     * LazyThreadSafetyMode.NONE takes no lock, unlike the other lazy properties here, which use
     * the default synchronized mode.
     */
    val moshiRepository: Lazy<MoshiRepository> = lazy(LazyThreadSafetyMode.NONE) {
        MoshiRepository(moshi)
    }

    val instantLoginPrefs = InstantLoginFlagMigration(
        preferencesModule.application.getSharedPreferences(
            /* name = */ "instant_login_prefs",
            /* mode = */ Context.MODE_PRIVATE
        )
    )

    /**
     * Reading viewModelFactory here means building AuthRepository also builds trackingRepository;
     * the two lambdas defer reading networkComponent and cookieManager until they are invoked.
     */
    val authRepository = lazy {
        AuthRepository(
            application,
            actionApi,
            mtsApi,
            cookieTools,
            { networkComponent },
            { cookieManager },
            configRepository,
            moshiRepository.value,
            viewModelFactory,
        )
    }

    /**
     * The FlexTaskMapView instance serves as the lazy initializer and runs once, on the first read
     * of configRepository or getHttpSettings().
     */
    val configProvider: Lazy<AppInfoRepository> =
        lazy(FlexTaskMapView(this@GalroNexComponent))

    val biometryRepository = kotlin.run {
        kotlin.lazy { BiometryRepository(retrofit.create(AuthBiometryApi::class.java), configRepository, KeyStore(), authRepository.value) }
    }

    /**
     * Built eagerly, it reads configRepository and so forces configProvider; this works only
     * because configProvider is declared above, since initializers run top to bottom and a later
     * one would still be null here.
     */
    val instantLoginRepository: InstantLoginRepository = kotlin.run {
        InstantLoginRepository(
            instantLoginApi = retrofit.create(InstantLoginApi::class.java),
            appInfoRepository = configRepository,
            dataSource = CredentialsWrapper(
                instantLoginClient = Credentials.getClient(
                    application,
                    CredentialsOptions.Builder().forceEnableSaveDialog().build()
                )
            )
        )
    }

    val trackingRepository = kotlin.run {
        kotlin.lazy {
            // The scope from DispatcherSource.dispatcher() is wrapped first with
            // AppDispatchers.exceptionHandler and then with a new ScopeErrorHandler.
            ViewModelFactory(retrofit.create(TrackingApi::class.java), CoroutineScopes.withHandler(CoroutineScopes.withHandler(CoroutineScopes.scopeOf(DispatcherSource.dispatcher()), AppDispatchers.exceptionHandler), ScopeErrorHandler()))
        }
    }

    val uiModule = lazy {
        ComposerAuthDiModule(this)
    }

    override val jalsaNoConfig: ComposerAuthRepository
        get() = uiModule.value.authRepository

    override val configRepository : AppInfoRepository
        get() = configProvider.value

    override val sessionStore : JalsaNoActions
        get() = authRepository.value

    /**
     * Uses a preferences file separate from instant_login_prefs.
     */
    override fun getLocalStorage() = preferencesModule.application.getSharedPreferences("ozon_id_prefs_name", Context.MODE_PRIVATE)

    override fun getHttpSettings() = configRepository
}
