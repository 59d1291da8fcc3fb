/*
 * Combines a Retrofit builder and an OkHttp client builder into a built Retrofit, adding
 * ResponseInterceptor to the client before building it.
 */
package app.di.factories

import okhttp3.OkHttpClient
import dagger.internal.Preconditions
import retrofit2.Retrofit
import ru.renlero.flex.base.data.interceptor.ResponseInterceptor

class RetrofitFactory(
    val retrofitBuilder: javax.inject.Provider<Retrofit.Builder>,
    val okHttpClientBuilder: javax.inject.Provider<OkHttpClient.Builder>,
    val responseInterceptor: javax.inject.Provider<ResponseInterceptor>,
) : dagger.internal.Factory<Retrofit> {
    override fun get(): Retrofit {
        val builder = retrofitBuilder.get()
        val httpClientBuilder = okHttpClientBuilder.get()
        val interceptor = responseInterceptor.get()
        // It is added after any interceptors already on the builder, so it runs after them on
        // requests and sees responses before them.
        httpClientBuilder.addInterceptor(interceptor)
        val retrofit = builder.client(httpClientBuilder.build()).build()
        Preconditions.checkNotNullFromProvides(retrofit)
        return retrofit
    }
}
