/*
 * Lets code written against GalroNexDependencies obtain auth services from an AuthModule. Each
 * override starts from one AuthModule call and sometimes narrows or reshapes its result. Several
 * interface slots share a source: getGalroNexConfig and getCookieConfig both return the config,
 * getDeviceInfoRepository and getAppInfoRepository return the same repository, and getAppResources
 * and getStringResources both read the application's resources.
 */
package auth.di

import android.app.Application
import android.webkit.CookieManager
import app.antibot.AntibotChallengeChecker
import app.appinfo.AppInfoRepository
import app.appinfo.AppResources
import app.appinfo.DeviceInfoRepository
import app.auth.di.AuthModule
import app.auth.di.GalroNexDependencies
import auth.biometry.BiometryRepository
import app.ixbeto.IxbeToService
import app.ixbeto.IxbeToServiceImpl
import provider.ProviderHolder
import app.jalsano.data.AuthRepository
import app.jalsano.data.JalsaNoActions
import app.resources.StringResources
import app.routing.AuthRouter
import okhttp3.OkHttpClient
import okhttp3.CookieJar
import cookies.CookieSyncManager
import app.auth.CookieConfig
import galronex.auth.GalroNexConfig
import galronex.auth.GalroNexCookieSync
import ru.renlero.id.jalsano.data.api.ActionApi
import ru.renlero.id.jalsano.data.api.MtsApi
import retrofit2.Retrofit
import com.squareup.moshi.Moshi

/**
 * Exposes AuthModule as GalroNexDependencies; every getter reads diModule on each call and keeps no
 * state of its own.
 */
class GalroNexModuleAdapter(
    galroNexDiModule: AuthModule
) : GalroNexDependencies {

    /**
     * AuthViewModelFactory reads this directly and passes it into AuthDiModule.
     */
    val diModule: AuthModule = galroNexDiModule

    override fun getSessionState(): JalsaNoActions {
        // Reading value creates the lazy repository on first use; the cast throws
        // ClassCastException if it holds another JalsaNoActions implementation.
        return diModule.getSessionComponent().authRepository.value
                as AuthRepository
    }

    override fun getGalroNexConfig(): GalroNexConfig {
        return diModule.getGalroNexConfig()
    }

    override fun getAccountDataListeners(): List<Function1<String, Unit>> {
        return diModule.getAccountDataListeners()
    }

    override fun getStorage(): GalroNexCookieSync {
        return diModule.getCookieTools()
    }

    /**
     * The result is nullable, so callers must handle the case where the module has no
     * CookieManager.
     */
    override fun getCookieManager(): CookieManager? {
        return diModule.getCookieManager()
    }

    override fun getCookieConfig(): CookieConfig {
        return diModule.getGalroNexConfig()
    }

    /**
     * The biometry repository comes from getGeoComponent, so that call's return type must be a
     * BiometryRepository.
     */
    override fun getBiometryRepository(): BiometryRepository {
        return diModule.getGeoComponent()
    }

    /**
     * The cookie sync manager comes from getActionComponent, so changing that component's type
     * affects this getter too.
     */
    override fun getCookieSyncManager(): CookieSyncManager {
        return diModule.getActionComponent()
    }

    override fun getDeviceInfoRepository(): DeviceInfoRepository {
        return diModule.getAppInfoRepository()
    }

    override fun getAppInfoRepository(): AppInfoRepository {
        return diModule.getAppInfoRepository()
    }

    override fun getMoshi(): Moshi {
        return diModule.getMoshi()
    }

    override fun getIxbeToService(): IxbeToService {
        // Same pattern: forces the lazy service and fails with ClassCastException unless it is an
        // IxbeToServiceImpl.
        return diModule.getMtsComponent() as IxbeToServiceImpl
    }

    override fun getAppResources(): AppResources {
        return diModule.getApplication().resources
    }

    override fun getAntibotService(): AntibotChallengeChecker {
        return diModule.getAntibotChecker()
    }

    override fun getMtsApi(): MtsApi {
        return diModule.getMtsApi()
    }

    /**
     * The CookieJar slot is filled by the module's HTTP client component.
     */
    override fun getHttpComponent(): CookieJar {
        return diModule.getHttpClientComponent()
    }

    /**
     * This shares its source with getSessionState: both go through getSessionComponent.
     */
    override fun getAuthRouter(): AuthRouter {
        return diModule.getSessionComponent().screenRouter
    }

    override fun getActionApi(): ActionApi {
        return diModule.getActionApi()
    }

    /**
     * Returns the module's antibot listener, which is a separate object from the entries of
     * getAccountDataListeners.
     */
    override fun getAccountDataListener(): Function1<String, Unit> {
        return diModule.getAntibotListener()
    }

    override fun getLocalization(): ProviderHolder {
        return diModule.getProviderHolder()
    }

    override fun getRetrofit(): Retrofit {
        return diModule.getRetrofit()
    }

    override fun getApplication(): Application {
        return diModule.getApplication()
    }

    override fun getStringResources(): StringResources {
        return diModule.getApplication().resources
    }

    /**
     * modify receives an OkHttpClient.Builder and returns the builder to use. The adapter forwards
     * it without applying it itself.
     */
    override fun createRetrofit(modify: (OkHttpClient.Builder) -> OkHttpClient.Builder): Retrofit {
        return diModule.createRetrofit(modify)
    }
}
