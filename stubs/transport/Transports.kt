package transport

import app.arbiter.UserRawGroupClient
import app.push.storage.PushTokenRepository
import app.push3.AppInfoSource
import app.push3.ApplicationHolder
import app.push3.NewPushTokenStore
import app.push3.TokenRequester
import app.push3.TransportConnector
import com.vk.push.common.Logger
import com.vk.push.core.data.source.PackageManagerDataSource
import com.vk.push.core.network.data.source.MasterHostApi
import source.AppInfoLocalSource
import source.ExternalTokenSource
import source.TokenFetcher

/**
 * Stand-in for the VK push client's core (not served here): the client's transports, each over
 * the store or source it is built with; the factory holds what a transport to the push host
 * apps is made from.
 */
class AppInfoTransport(val source: AppInfoLocalSource)

internal class ApplicationTransport(val holder: ApplicationHolder)

class ExternalTokenTransport(val source: ExternalTokenSource)

internal class NewTokenTransport(val newPushTokenStore: NewPushTokenStore)

class PushTransport(val fetcher: TokenFetcher, val repository: PushTokenRepository, val logger: Logger)

class TestTransport(val testMasterClient: () -> UserRawGroupClient, val logger: Logger)

internal class TransportFactory(
    val packageManagerDataSource: PackageManagerDataSource,
    val appInfoSource: AppInfoSource,
    val connector: TransportConnector,
    val gatewayApi: MasterHostApi,
    val requester: TokenRequester,
    val refresher: suspend () -> Unit,
    val logger: Logger,
)
