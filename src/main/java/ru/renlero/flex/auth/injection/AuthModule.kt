/*
 * Provides the auth graph's bindings: a user info gateway, logout and startup repositories, a
 * startup interactor, navigation screens and a separate HTTP client for the initAuth endpoint.
 * Dagger resolves them as a chain: provideStartupInteractor consumes the gateway from
 * provideUserInfoGateway and the controller from provideStartupRepository, while
 * provideAuthRepository receives the GalroNexApi built by provideGalroNexApi. Inputs such as
 * Retrofit, Gson and the store set come from AuthComponent.Dependencies or other modules. Several
 * bindings are @Reusable, so Dagger may cache and share them without a strict scope.
 */
package ru.renlero.flex.auth.injection

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.webkit.CookieManager
import okhttp3.OkHttpClient
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.session.DebugPanelNotificationManager
import app.session.LocationLogoutCleanup
import app.session.LogoutRepositoryImpl
import app.session.NoOpNotifier
import app.startup2.StartupInteractor
import app.startup2.SyncController
import app.startup2.UserRepository
import app.init.SdkInitializer
import app.auth.AppModules
import app.auth.Environment
import push2.PushTokenManager
import app.screen.ScreenState
import app.factory.ResourceStrings
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.renlero.flex.auth.data.galronex.GalroNexApi
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.auth.navigation.AuthNavGraph
import ru.renlero.flex.base.data.Store
import ru.renlero.flex.base.data.UserGatewayImpl
import ru.renlero.flex.base.data.UserGatewayMockImpl
import ru.renlero.flex.base.data.UserInfoApi
import ru.renlero.flex.base.data.error.RxJava2CallErrorsAdapterFactory
import ru.renlero.flex.base.data.model.user.UserResponseRaw
import ru.renlero.flex.base.data.provider.AppInfoProvider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen
import app.db.tasks.TaskStorage
import app.settings.UserInfoProvider
import app.settings.UserSettingsProvider
import java.util.concurrent.TimeUnit
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf

@Module
object AuthModule {

    @Provides
    @Reusable
    @JvmStatic
    fun provideUserInfoApi(retrofit: Retrofit): UserInfoApi {
        // Uses the shared Retrofit from Dependencies, unlike GalroNexApi, which builds its own.
        return retrofit.create<UserInfoApi>(UserInfoApi::class.java)
    }


    @Provides
    @Reusable
    @JvmStatic
    fun provideUserInfoGateway(
        userInfoApi: UserInfoApi,
        userPreferencesRepository: UserSettingsProvider,
        mapperToUserResponse: UserResponseRaw.MapperToUserResponse,
        debugSharedPreferences: DebugSharedPreferences
    ): UserInfoProvider {

        // The mock flag is read only when the gateway is provided; because the binding is
        // @Reusable, a cached gateway can keep the earlier choice after the flag changes. The mock
        // path never uses userInfoApi, though Dagger still creates it.
        return if (debugSharedPreferences.debugMockFlag.value) {
            UserGatewayMockImpl(
                userPreferencesRepository,
                mapperToUserResponse,
                debugSharedPreferences
            )
        } else {
            UserGatewayImpl(
                userInfoApi,
                userPreferencesRepository,
                mapperToUserResponse
            )
        }
    }

    // Collects the object screens of the sealed graph that belong to the public navigation API
    @Provides
    fun provideNavigation(): Set<NavScreen> = runCatching {
        (AuthNavGraph::class.sealedSubclasses
            .filter { kClass -> kClass.createType().isSubtypeOf(NavGraphApi::class.createType()) }
            .map { kClass -> kClass.objectInstance as NavScreen }
            .toSet())
    }.getOrDefault(emptySet())

    /**
     * Returns the process-wide WebView CookieManager, so every consumer of this binding works on
     * the same cookie store.
     */
    @Provides
    @Reusable
    @JvmStatic
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    /**
     * Not scoped, so each injection site gets a new SdkInitializer.
     */
    @Provides
    fun providesGalroNexInitializer(
        application: Application,
        appInfoProvider: AppInfoProvider
    ): SdkInitializer = SdkInitializer(application, appInfoProvider)


    @Provides
    @Reusable
    @JvmStatic
    fun provideDebugPanelNotificationManager(
        context: Context,
        notificationManager: NotificationManager,
        stringProvider: ResourceStrings
    ): DebugPanelNotificationManager {
        // The debug-panel binding is always NoOpNotifier, whatever the build type or debug flags.
        return NoOpNotifier(context, notificationManager, stringProvider)
    }

    /**
     * Not scoped, so each consumer of ScreenState gets its own LogoutRepositoryImpl built over the
     * shared cookie manager, stores and GalroNexApi.
     */
    @Provides
    @JvmStatic
    internal fun provideAuthRepository(
        cookieManager: CookieManager,
        userRepository: UserSettingsProvider,
        stores: Set<@JvmSuppressWildcards Store>,
        workerHelper: WorkerHelper,
        context: Context,
        galroNexApi: GalroNexApi,
        ozonPushTokenManager: PushTokenManager
    ): ScreenState {
        return LogoutRepositoryImpl(
            cookieManager,
            userRepository,
            stores,
            workerHelper,
            context,
            galroNexApi,
            ozonPushTokenManager
        )
    }

    /**
     * Each request builds a new LocationLogoutCleanup over the injected TaskStorage.
     */
    @Provides
    @JvmStatic
    internal fun provideStartupRepository(
        context: Context, tasksDao: TaskStorage
    ): SyncController {
        return LocationLogoutCleanup(context, tasksDao)
    }

    @Provides
    @JvmStatic
    internal fun provideStartupInteractor(
        userGateway: UserInfoProvider,
        userPreferencesRepository: UserSettingsProvider,
        startupRepository: SyncController,
        ozonPushTokenManager: PushTokenManager
    ): UserRepository {
        // StartupInteractor receives whichever gateway provideUserInfoGateway chose, so it works
        // against the mock when the debug flag selected it.
        return StartupInteractor(
            userGateway,
            userPreferencesRepository,
            startupRepository,
            ozonPushTokenManager
        )
    }

    @Provides
    @JvmStatic
    @Reusable
    internal fun provideGalroNexApi(
        gson: Gson,
        appInfoProvider: AppInfoProvider
    ): GalroNexApi {

        // The client uses the shared AppModules cookie jar, so cookies stored from initAuth
        // responses go into the same jar as every other holder of AppModules.cookieJar. Connects
        // time out after 20 seconds; reads and writes after 60.
        val httpClientBuilder = OkHttpClient.Builder()
            .cookieJar(AppModules.cookieJar.value)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // Release builds target production; every other build targets stage.
        val environment = if (appInfoProvider.isReleaseBuild) {
            Environment.PRODUCTION
        } else {
            Environment.STAGE
        }

        // When the Host.HOST_URL_PROPERTY system property is set, it overrides the environment
        // URL. For example, a release build with no such property uses
        // Environment.PRODUCTION.apiUrl. Retrofit rejects a base URL without a trailing slash.
        // RxJava2CallErrorsAdapterFactory is the only call adapter registered, so the Completable
        // return of requestAnonymousCookie is adapted through it.
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallErrorsAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(System.getProperty(Host.HOST_URL_PROPERTY) ?: environment.apiUrl)
            .client(httpClientBuilder.build())
            .build()

        return retrofit.create(GalroNexApi::class.java)
    }
}
