/*
 * Fetches a push token for one app through a client built from the arbiter factory's context and
 * logger.
 */
package app.push3

import app.arbiter.ArbiterIPCClientFactory
import app.arbiter.UserRawGroupClient
import com.vk.push.common.AppInfo
import kotlin.Result
import kotlin.collections.listOf

internal class TokenRequester(
    private val arbiterIPCClientFactory: ArbiterIPCClientFactory,
) {

    suspend fun requestToken(info: AppInfo): Result<String> {
        // Builds a new client on every call with a one-element list, so each request is
        // independent and its failures come back in the Result.
        return UserRawGroupClient(
            arbiterIPCClientFactory.context,
            listOf(info),
            arbiterIPCClientFactory.logger
        ).fetchToken()
    }
}
