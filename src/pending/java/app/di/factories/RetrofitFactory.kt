package app.di.factories

import cf.b0_2
import com.google.gson.internal.i_2
import retrofit2.Retrofit
import ru.renlero.flex.base.data.interceptor.ResponseInterceptor

class RetrofitFactory(
    val retrofitBuilder: me.a_2<Retrofit.Builder>,
    val okHttpClientBuilder: me.a_2<b0_2.a_2>,
    val responseInterceptor: me.a_2<ResponseInterceptor>,
) : hd.c_2<Retrofit> {
    override fun get(): Retrofit {
        val builder = retrofitBuilder.get()
        val httpClientBuilder = okHttpClientBuilder.get()
        val interceptor = responseInterceptor.get()
        // Only this client gets the response interceptor; UserInfoApiFactory builds its client
        // without adding it.
        httpClientBuilder.a(interceptor)
        val retrofit = builder.client(b0_2(httpClientBuilder)).build()
        i_2.f(retrofit)
        return retrofit
    }
}
