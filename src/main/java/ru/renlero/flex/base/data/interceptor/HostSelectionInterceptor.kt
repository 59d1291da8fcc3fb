/*
 * An OkHttp interceptor contract that redeclares intercept with @Throws(IOException), so Java
 * callers see the checked exception.
 */
package ru.renlero.flex.base.data.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

interface HostSelectionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response
}
