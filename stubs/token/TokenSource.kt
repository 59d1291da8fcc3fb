package token

import com.vk.push.common.HostInfoProvider
import com.vk.push.common.Logger
import okhttp3.OkHttpClient
import ru.rustore.sdk.pushclient.RuStorePushClient
import java.util.UUID

/**
 * Stand-in for the VK push client's core (not served here): where the client gets this app's
 * push token. No push server answers here: the remote source gives the token that the stand-in
 * RuStore client issued, the test source a new test token.
 */
interface TokenSource {
    suspend fun getToken(): Result<String>
}

class RemoteTokenSource(
    val client: OkHttpClient,
    val projectId: String,
    val hostInfoProvider: HostInfoProvider,
) : TokenSource {
    override suspend fun getToken(): Result<String> {
        val token = RuStorePushClient.token
        return if (token != null && RuStorePushClient.projectId == projectId) Result.success(token)
        else Result.failure(IllegalStateException("No token for project $projectId"))
    }
}

class TestTokenSource : TokenSource {
    override suspend fun getToken(): Result<String> = Result.success("test-" + UUID.randomUUID())
}

class LoggingTokenSource(private val tokenSource: TokenSource, private val logger: Logger) : TokenSource {
    override suspend fun getToken(): Result<String> = tokenSource.getToken().onFailure {
        logger.error("Push token request failed", it)
    }
}
