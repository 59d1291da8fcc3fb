package ru.renlero.flex.base.data.interceptor

import cf.i0_2
import cf.x_2
import java.io.IOException

interface HostSelectionInterceptor : x_2 {

    @Throws(IOException::class)
    override fun intercept(chain: x_2.a_2): i0_2
}
