package app.di.factories

import com.google.gson.Gson
import com.google.gson.internal.i_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.renlero.flex.base.data.error.RxJava2CallErrorsAdapterFactory

class RetrofitBuilderFactory(
    val gson: me.a_2<Gson>,
    baseUrl: hd.d_2<String>,
) : hd.c_2<Retrofit.Builder> {
    val baseUrl: me.a_2<String> = baseUrl

    override fun get(): Retrofit.Builder {
        val gsonInstance = gson.get()
        val url = baseUrl.get()
        // Retrofit rejects a base URL whose path does not end in "/", so baseUrl throws for such a
        // value.
        val builder = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallErrorsAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gsonInstance))
            .baseUrl(url)
        i_2.f(builder)
        return builder
    }
}
