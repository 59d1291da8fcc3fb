package app.jalsano.api

import app.antibot.AntibotChallengeChecker

import com.squareup.moshi.Moshi

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import ru.renlero.id.jalsano.data.api.ActionApi
import ru.renlero.id.jalsano.data.api.MtsApi

/**
 * An interface that provides access to API-communicating components:
 * Moshi instance, Retrofit instances and APIs.
 */
interface ApiComponent {
    val moshi: Moshi

    val sessionStore: AntibotChallengeChecker

    /**
     * addConfigurations receives an OkHttpClient.Builder and must return a non-null builder.
     */
    fun createRetrofit(addConfigurations: (OkHttpClient.Builder) -> OkHttpClient.Builder): Retrofit

    val retrofit: Retrofit

    val mtsApi: MtsApi

    val actionApi: ActionApi
}
