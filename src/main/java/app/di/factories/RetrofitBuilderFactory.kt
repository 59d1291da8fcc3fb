/*
 * Creates a new Retrofit.Builder on each get(), preset with the RxJava2CallErrorsAdapterFactory
 * call adapter, a Gson converter using the provided Gson, and the provided base URL. No client is
 * set, so callers attach their own OkHttp client.
 */
package app.di.factories

import com.google.gson.Gson
import dagger.internal.Preconditions
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.renlero.flex.base.data.error.RxJava2CallErrorsAdapterFactory

class RetrofitBuilderFactory(
    val gson: javax.inject.Provider<Gson>,
    baseUrl: javax.inject.Provider<String>,
) : dagger.internal.Factory<Retrofit.Builder> {
    val baseUrl: javax.inject.Provider<String> = baseUrl

    override fun get(): Retrofit.Builder {
        val gsonInstance = gson.get()
        val url = baseUrl.get()
        val builder = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallErrorsAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gsonInstance))
            .baseUrl(url)
        Preconditions.checkNotNullFromProvides(builder)
        return builder
    }
}
