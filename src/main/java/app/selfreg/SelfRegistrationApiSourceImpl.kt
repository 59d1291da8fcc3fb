/*
 * Builds the self-registration Retrofit API on first request and reuses it afterwards.
 * selfRegistrationApi() reads apiLazy, which reads retrofitLazy, which reads moshiLazy, so nothing
 * is created until that first call. The OkHttp client applies the injected cookie jar to its
 * requests and routes its log lines through SelfRegistrationLogger.
 */
package app.selfreg

import app.logging2.Logger.LogRouter
import app.selfreg.di.SelfRegistrationDiModuleApi
import com.squareup.moshi.Moshi
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.flex.selfreg.feature.data.SelfRegistrationApi

internal class SelfRegistrationApiSourceImpl(
        selfRegistrationDiModuleApi: SelfRegistrationDiModuleApi,
        private val baseUrl: String,
        private val cookieJar: CookieJar
) : SelfRegistrationComponent {

    override fun selfRegistrationApi(): SelfRegistrationApi = apiLazy.value

    /**
     * With NONE the initializer runs without synchronization; once built, the same proxy is
     * returned on every later call.
     */
    private val apiLazy: Lazy<SelfRegistrationApi> = lazy(LazyThreadSafetyMode.NONE) {
        retrofitLazy.value.create(SelfRegistrationApi::class.java)
    }

    private val retrofitLazy: Lazy<Retrofit> = lazy(LazyThreadSafetyMode.NONE) {
        val loggingInterceptor = HttpLoggingInterceptor(SelfRegistrationLogger(LogRouter)).apply {
            // BASIC logs only request and response lines, without headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }
        val okHttpClient = OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .addInterceptor(loggingInterceptor)
                .build()
        val moshi = moshiLazy.value
        Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
    }

    private val moshiLazy: Lazy<Moshi> = lazy(LazyThreadSafetyMode.NONE) {
        Moshi.Builder()
                .build()
    }
}
