package ru.renlero.tracker.attributes

import cf.d0_2
import cf.i0_2
import cf.x_2
import java.io.IOException
import ru.renlero.tracker.user.TrackerUserManager

internal class FpInterceptor(
    private val fpValueBuilder: FpValueBuilder,
    private val userManager: TrackerUserManager
) : x_2 {

    private val headerName = String(byteArrayOf(120, 45, 111, 51, 45, 102, 112), Charsets.UTF_8)

    @Throws(IOException::class)
    override fun intercept(chain: x_2.a_2): i0_2 {
        // Without a user token, the request is forwarded without the extra header.
        val token = userManager.getUser()?.token

        val newRequest = if (token != null) {
            val builder = d0_2.a_2(chain.request())
            // The value is rebuilt from the current token on every request.
            builder.c(headerName, fpValueBuilder.getValue(token))
            builder.b()
        } else {
            chain.request()
        }

        return chain.a(newRequest)
    }
}
