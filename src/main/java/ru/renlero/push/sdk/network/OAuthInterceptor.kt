/*
 * Adds a bearer token to each outgoing request unless the request carries the marker header set to
 * "true". intercept reads the request, checks the marker with shouldBeAuthorized, and rebuilds the
 * request along one of two paths. One path sets the token header. The other strips the marker. The
 * rebuilt request is then passed on down the chain.
 */
package ru.renlero.push.sdk.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.renlero.push.sdk.configuration.NetworkClientConfiguration

internal class OAuthInterceptor(
    private val authData: NetworkClientConfiguration.AuthMethod.Token.FromValue,
) : Interceptor {

    companion object {
        private const val AUTHORIZATION_HEADER_KEY = "Authorization"
        /**
         * Format pattern for the header value, so a token "abc" becomes "Bearer abc".
         */
        private const val AUTHORIZATION_HEADER_VALUE = "Bearer %s"
        private const val NO_AUTHORIZATION_HEADER_KEY = "No-Authorization"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val newRequest = if (originalRequest.shouldBeAuthorized()) {
            originalRequest.createAuthorizedRequest()
        } else {
            originalRequest.createUnauthorizedRequest()
        }

        return chain.proceed(newRequest)
    }

    private fun Request.shouldBeAuthorized(): Boolean =
        header(NO_AUTHORIZATION_HEADER_KEY) != "true"

    private fun Request.createAuthorizedRequest(): Request {
        val builder = newBuilder()

        // header() replaces any Authorization header the caller already set, so the configured
        // token always wins.
        builder.header(AUTHORIZATION_HEADER_KEY, String.format(AUTHORIZATION_HEADER_VALUE, authData.accessToken))

        return builder.build()
    }

    private fun Request.createUnauthorizedRequest(): Request {
        val builder = newBuilder()

        // The marker header is only meant for this interceptor and is not sent further
        builder.removeHeader(NO_AUTHORIZATION_HEADER_KEY)

        return builder.build()
    }
}
