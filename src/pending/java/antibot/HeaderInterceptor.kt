package antibot

import app.localization.Language
import provider.ProviderHolder
import cf.d0_2
import cf.i0_2
import cf.x_2
import if_.g_2
import galronex.auth.GalroNexConfig

class HeaderInterceptor(
    val galroNexConfig: GalroNexConfig,
    val localization: ProviderHolder
) : x_2 {

    override fun intercept(chain: x_2.a_2): i0_2 {
        val realChain = chain as g_2
        val request = realChain.e
        val builder = d0_2.a_2(request)
        // The language header is always Russian
        builder.c("x-o3-language", Language.Russian.code)
        // Asks for JSON responses encoded in UTF-8.
        builder.c("accept", "application/json; charset=utf-8")
        builder.c("user-agent", galroNexConfig.userAgent)
        builder.c(
            "x-o3-app-name",
            galroNexConfig.app.name
        )
        builder.c(
            "x-o3-app-version",
            galroNexConfig.appVersion
        )

        // These optional headers are added only when their config value is non-null.
        galroNexConfig.meshVersion?.let { builder.c("x-o3-meshversion", it) }
        galroNexConfig.abVariants?.let { builder.c("x-o3-ab-variants", it) }
        galroNexConfig.internalHeadersToken?.let { builder.c("x-o3-internal-headers-token", it) }

        // Only the rebuilt request, with these headers, goes down the chain.
        return realChain.a(builder.b())
    }
}
