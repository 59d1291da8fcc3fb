package app.di.factories

import cf.b0_2
import com.google.gson.internal.i_2
import retrofit2.Retrofit
import ru.renlero.flex.base.data.UserInfoApi

class UserInfoApiFactory(
    val retrofitBuilder: me.a_2<Retrofit.Builder>,
    val okHttpBuilder: me.a_2<b0_2.a_2>,
) : hd.c_2<UserInfoApi> {
    /**
     * Each call builds a separate Retrofit instance and client used only for UserInfoApi.
     */
    override fun get(): UserInfoApi {
        val builder = retrofitBuilder.get()
        val httpClientBuilder = okHttpBuilder.get()
        val api = builder.client(b0_2(httpClientBuilder)).build().create(UserInfoApi::class.java)
        i_2.f(api)
        return api
    }
}
