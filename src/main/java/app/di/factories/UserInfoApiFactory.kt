/*
 * Creates the UserInfoApi Retrofit service on each get() by building an OkHttp client and a
 * Retrofit instance from the two providers.
 */
package app.di.factories

import okhttp3.OkHttpClient
import dagger.internal.Preconditions
import retrofit2.Retrofit
import ru.renlero.flex.base.data.UserInfoApi

class UserInfoApiFactory(
    val retrofitBuilder: javax.inject.Provider<Retrofit.Builder>,
    val okHttpBuilder: javax.inject.Provider<OkHttpClient.Builder>,
) : dagger.internal.Factory<UserInfoApi> {
    override fun get(): UserInfoApi {
        val builder = retrofitBuilder.get()
        val httpClientBuilder = okHttpBuilder.get()
        // Unlike RetrofitFactory, this adds no ResponseInterceptor, so the client carries only
        // what the OkHttp builder already holds.
        val api = builder.client(httpClientBuilder.build()).build().create(UserInfoApi::class.java)
        Preconditions.checkNotNullFromProvides(api)
        return api
    }
}
