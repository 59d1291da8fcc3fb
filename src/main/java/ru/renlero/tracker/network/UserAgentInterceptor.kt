/*
 * Copies the http.agent system property into User-Agent, replacing any earlier value; without the
 * property the request passes through untouched.
 */
package ru.renlero.tracker.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the system's HTTP agent as User-Agent.
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val agent = System.getProperty("http.agent") ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build())
    }
}
