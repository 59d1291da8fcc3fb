/*
 * Builds the push client's transports, token store and token sources from the push config that
 * CommonModule stores. Most pieces sit behind Kotlin lazy, so each is built on its first value
 * access and then reused, while createPackageManagerDataSource and tokenSource build a new object
 * on every call. One AppInfoStore, reached through pushTokenRepository, is shared by the push
 * transport, the lifecycle starter and the transport factory's refresher. HTTP clients come from
 * DeliveryOrderMapper.client, and the test IPC client and the refresher's logger come from
 * ClientsModule.
 */
package app.di10

import com.vk.push.common.DefaultLogger
import com.vk.push.common.Logger
import com.vk.push.core.data.repository.PackagesRepository
import com.vk.push.core.data.source.PackageManagerDataSource
import com.vk.push.core.network.PusherHostProvider
import com.vk.push.core.network.data.source.MasterHostApi
import host.DefaultHostInfoProvider
import app.arbiter.ArbiterIPCClientFactory as IpcClientFactory
import lifecycle.ApplicationLifecycle
import lifecycle.LifecycleStarter
import refresh.TokenRefresher
import app.push.core.VkpnsConfig as VkpnsPushConfig
import source.AppInfoLocalSource
import app.push3.AppInfoSource
import app.push3.ApplicationHolder
import source.ExternalTokenSource
import app.push3.NewPushTokenStore
import source.TokenFetcher
import app.push3.TokenRequester
import app.push3.TransportConnector
import app.push.storage.AppInfoStore
import app.push.storage.PushTokenRepository
import token.LoggingTokenSource
import token.RemoteTokenSource
import token.TestTokenSource
import token.TokenSource
import transport.AppInfoTransport
import transport.ApplicationTransport
import transport.ExternalTokenTransport
import transport.NewTokenTransport
import transport.PushTransport
import transport.TestTransport
import transport.TransportFactory

/**
 * As an object it has one instance per process, so every caller shares each lazy value below.
 */
internal object PushCoreModule {
    /**
     * Read once, when this object is first touched. If the config is not stored yet, DefaultLogger
     * is kept for good and a logger set later in the config is never used.
     */
    val logger: Logger = CommonModule.pushConfig?.logger ?: DefaultLogger("VkpnsClientSdk")

    // Fails until CommonModule.init() has stored the push config.
    private val config: VkpnsPushConfig
        get() = CommonModule.pushConfig
            ?: throw IllegalStateException("CommonModule.init() must be called before accessing its members")

    /**
     * Each lazy below reads config only on its first value access, so that access throws before
     * CommonModule.init(). Kotlin's lazy does not cache a thrown exception, so a later access runs
     * the initializer again.
     */
    val lazyPackagesRepository: Lazy<PackagesRepository> =
        lazy {
            PackagesRepository(
                createPackageManagerDataSource()
            )
        }

    /**
     * Returns a new instance on every call; lazyTransportFactory gets its own, separate from the
     * repository's.
     */
    fun createPackageManagerDataSource(): PackageManagerDataSource {
        // Reads config on every call, so calling it directly before CommonModule.init() also
        // throws IllegalStateException.
        return PackageManagerDataSource(
            config.application.applicationContext.packageManager
        )
    }

    val lazyExternalTokenTransport: Lazy<ExternalTokenTransport> = lazy {
        ExternalTokenTransport(
            ExternalTokenSource(
                config.application.applicationContext
            )
        )
    }

    val lazyAppInfoTransport: Lazy<AppInfoTransport> = lazy {
        AppInfoTransport(
            AppInfoLocalSource(
                config.application.applicationContext
            )
        )
    }

    /**
     * Uses topicHostInfoProvider when the config sets one and DefaultHostInfoProvider otherwise,
     * unlike MasterHostApi and RemoteTokenSource here, which fall back to PusherHostProvider.
     */
    val lazyPushTransport: Lazy<PushTransport> = lazy {
        PushTransport(
            TokenFetcher(
                client = DeliveryOrderMapper.client.value,
                hostInfoProvider = config.topicHostInfoProvider ?: DefaultHostInfoProvider()
            ),
            pushTokenRepository,
            logger
        )
    }

    /**
     * appInfoSource gets lambdas, so config.providers and config.default are read each time those
     * lambdas run rather than once here. The refresher builds a new TokenRefresher with a freshly
     * chosen tokenSource on every run, forces the refresh, and logs through ClientsModule.logger
     * instead of this module's logger.
     */
    val lazyTransportFactory: Lazy<TransportFactory> = lazy {
        TransportFactory(
            packageManagerDataSource = createPackageManagerDataSource(),
            appInfoSource = AppInfoSource(
                { config.providers },
                { config.default }
            ),
            connector = TransportConnector(
                context = config.application.applicationContext
            ),
            gatewayApi = MasterHostApi(
                DeliveryOrderMapper.client.value,
                config.hostInfoProvider ?: PusherHostProvider()
            ),
            requester = TokenRequester(
                arbiterIPCClientFactory = IpcClientFactory(
                    context = config.application.applicationContext,
                    logger = logger
                )
            ),
            refresher = {
                TokenRefresher(
                    tokenSource = tokenSource,
                    pushTokenRepository = pushTokenRepository,
                    logger = ClientsModule.logger
                ).refresh(force = true)
            },
            logger = logger
        )
    }

    /**
     * Building this reads no config, because logger is already set. The test IPC client is looked
     * up only when testMasterClient runs, and a missing one throws IllegalArgumentException at
     * that point.
     */
    val lazyTestTransport: Lazy<TestTransport> = lazy {
        TestTransport(
            testMasterClient = {
                ClientsModule.clientsProvider().getClients(false).testPushIpcClient
                    ?: throw IllegalArgumentException("TestPushIPCClient must be created at TestMasterHostIPCClientsFactory")
            },
            logger = logger
        )
    }

    /**
     * Keeps new tokens in its own NewPushTokenStore, a separate object from the AppInfoStore
     * behind pushTokenRepository.
     */
    val lazyNewTokenTransport: Lazy<NewTokenTransport> = lazy {
        NewTokenTransport(
            newPushTokenStore = NewPushTokenStore(
                context = config.application.applicationContext
            )
        )
    }

    /**
     * The starter is given the shared token store, the same AppInfoStore instance that the push
     * transport uses.
     */
    val lazyLifecycleStarter: Lazy<LifecycleStarter> = lazy {
        LifecycleStarter(
            ApplicationLifecycle(
                context = config.application.applicationContext,
                logger = logger
            ),
            pushTokenRepository,
            logger
        )
    }

    /**
     * This is the only piece here that is given the Application itself rather than its application
     * context.
     */
    val lazyApplicationTransport: Lazy<ApplicationTransport> = lazy {
        ApplicationTransport(
            holder = ApplicationHolder(
                application = config.application
            )
        )
    }

    val lazyAppInfoStore: Lazy<AppInfoStore> = lazy {
        AppInfoStore(
            context = config.application.applicationContext
        )
    }

    /**
     * Typed as PushTokenRepository but backed by the single AppInfoStore. The first read builds
     * that store, and it throws before CommonModule.init().
     */
    val pushTokenRepository: PushTokenRepository
        get() {
            return lazyAppInfoStore.value
        }

    /**
     * The first read builds the starter, and later reads return that same instance.
     */
    val lifecycleStarter: LifecycleStarter
        get() {
            return lazyLifecycleStarter.value
        }

    val tokenSource: TokenSource
        get() {
            // A new token source is built on every access, and testModeEnabled is checked again
            // each time.
            return if (config.testModeEnabled) {
                // In test mode no HTTP client, project id or host provider is read.
                TestTokenSource()
            } else {
                // The remote source falls back to PusherHostProvider when the config has no
                // hostInfoProvider, and it is wrapped with this module's logger.
                LoggingTokenSource(
                    tokenSource = RemoteTokenSource(
                        client = DeliveryOrderMapper.client.value,
                        projectId = config.projectId,
                        hostInfoProvider = config.hostInfoProvider ?: PusherHostProvider()
                    ),
                    logger = logger
                )
            }
        }
}
