/*
 * Adds client-identifying headers to each request passing through the chain, filled from fixed
 * values and GalroNexConfig fields. builder.header replaces any existing value of the same name,
 * so these values override headers the caller already set.
 */
package antibot

import app.localization.Language
import provider.ProviderHolder
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import galronex.auth.GalroNexConfig

class HeaderInterceptor(
    val galroNexConfig: GalroNexConfig,
    val localization: ProviderHolder
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val request = realChain.request()
        val builder = request.newBuilder()
        // The language header is always Russian
        builder.header("x-o3-language", Language.Russian.code)
        builder.header("accept", "application/json; charset=utf-8")
        builder.header("user-agent", galroNexConfig.userAgent)
        builder.header(
            "x-o3-app-name",
            galroNexConfig.app.name
        )
        builder.header(
            "x-o3-app-version",
            galroNexConfig.appVersion
        )

        // Each optional header is sent only when its config value is non-null. A null leaves any
        // header of that name already on the request untouched.
        galroNexConfig.meshVersion?.let { builder.header("x-o3-meshversion", it) }
        galroNexConfig.abVariants?.let { builder.header("x-o3-ab-variants", it) }
        galroNexConfig.internalHeadersToken?.let { builder.header("x-o3-internal-headers-token", it) }

        return realChain.proceed(builder.build())
    }
}
