package source

import android.content.Context
import com.vk.push.common.HostInfoProvider
import okhttp3.OkHttpClient

/**
 * Stand-in for the VK push client's core (not served here): where the client keeps the push
 * host's app info and the external token, and the fetcher of topic tokens from the host
 * [hostInfoProvider] names.
 */
class AppInfoLocalSource(val context: Context)

class ExternalTokenSource(val context: Context)

class TokenFetcher(val client: OkHttpClient, val hostInfoProvider: HostInfoProvider)
