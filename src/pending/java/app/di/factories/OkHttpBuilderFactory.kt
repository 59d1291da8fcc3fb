package app.di.factories

import cf.b0_2
import cf.x_2
import ru.renlero.flex.base.data.interceptor.HostSelectionInterceptor
import java.util.concurrent.TimeUnit

class OkHttpBuilderFactory(
    val hostSelectionInterceptor: me.a_2<HostSelectionInterceptor>,
    val listenerFactory: me.a_2<cf.s_2.c_2>,
    val cookieJar: me.a_2<cf.o_2>,
    val performanceInterceptor: me.a_2<x_2>,
    val appInterceptor: me.a_2<x_2>,
    networkInterceptors: hd.f_2<x_2>,
) : hd.c_2<b0_2.a_2> {
    val networkInterceptors: me.a_2<Set<x_2>> = networkInterceptors

    override fun get(): b0_2.a_2 {
        val hostInterceptor = hostSelectionInterceptor.get()
        val eventListenerFactory = listenerFactory.get()
        val cookies = cookieJar.get()
        val performance = performanceInterceptor.get()
        val app = appInterceptor.get()
        val network = networkInterceptors.get()
        // A fresh builder on each call; RetrofitFactory adds to the one it receives, so a shared
        // one would keep collecting additions.
        val builder = b0_2.a_2()
        builder.c(cookies)
        val unit = TimeUnit.SECONDS
        // Durations in seconds: 20 for the first setting, 60 for the next two.
        builder.b(20L, unit)
        builder.d(60L, unit)
        builder.e(60L, unit)
        // Added in this order: host selection, then app, then performance; the network set
        // follows.
        builder.a(hostInterceptor)
        builder.a(app)
        builder.a(performance)
        builder.d.addAll(network)
        builder.e = eventListenerFactory
        return builder
    }
}
