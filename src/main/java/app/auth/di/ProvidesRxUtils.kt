package app.auth.di

import android.app.Application
import android.webkit.CookieManager
import app.antibot.AntibotChallengeChecker
import app.auth.EventSender
import app.ixbeto.RemoteConfigClient
import app.jalsano.data.JalsaNoActions
import app.jalsano.tracking.ViewModelFactory
import app.network.NetworkModule
import appinfo.AppInfoRepository
import auth.biometry.BiometryRepository
import com.squareup.moshi.Moshi
import composerdata.ComposerAuthRepository
import cookies.CookieSyncManager
import config.AuthConfig
import galronex.auth.AuthCookieSync
import ny.NyConfig
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import provider.ProviderHolder
import retrofit2.Retrofit
import ru.renlero.id.jalsano.data.api.ActionApi
import ru.renlero.id.jalsano.data.api.MtsApi

/** What the sign-in module needs from the app (the module's dependencies). */
interface ProvidesRxUtils {
    val authComponent: JalsaNoActions
    fun createRetrofit(modify: (okhttp3.OkHttpClient.Builder) -> okhttp3.OkHttpClient.Builder): Retrofit
    val nyBridge: ComposerAuthRepository
    fun viewModelFactory(): ViewModelFactory
    val antibotChecker: AntibotChallengeChecker
    val providerHolder: ProviderHolder
    val networkComponent: NyConfig
    val application: Application
    val antibotListener: (String) -> Unit
    val actionApi: ActionApi
    val moshi: Moshi
    val cookieManager: CookieManager
    fun getAppInfoRepository(): AppInfoRepository
    val cookieComponent: EventSender
    val galroNexConfig: AuthConfig
    val httpClientComponent: CookieJar
    fun getCookieTools(): AuthCookieSync
    val accountDataListeners: List<(String) -> Unit>
    val crossAppComponent: NetworkModule
    fun getActionComponent(): CookieSyncManager
    val retrofit: Retrofit
    val mtsComponent: RemoteConfigClient
    val mtsApi: MtsApi
    val geoComponent: BiometryRepository
}
