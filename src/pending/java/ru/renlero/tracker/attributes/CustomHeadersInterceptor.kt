package ru.renlero.tracker.attributes

import cf.d0_2
import cf.i0_2
import cf.x_2
import java.io.IOException

internal class CustomHeadersInterceptor(
    private val headers: List<Header>
) : x_2 {

    @Throws(IOException::class)
    override fun intercept(chain: x_2.a_2): i0_2 {
        val original = chain.request()
        val builder = d0_2.a_2(original)
        // Every header in the list is applied, in list order, to each request that passes through.
        for (header in headers) {
            builder.c(header.name, header.value)
        }
        return chain.a(builder.b())
    }
}
