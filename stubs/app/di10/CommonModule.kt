package app.di10

import app.arbiter.UserRawGroupClient
import app.push.core.VkpnsConfig
import com.vk.push.common.Logger
import com.vk.push.core.network.utils.HttpClientFactory
import okhttp3.OkHttpClient

/**
 * Stand-in for the VK push client's core (not served here): the push config the client was
 * started with, the HTTP client its requests share, and its IPC clients to the push host apps.
 */
internal object CommonModule {
    var pushConfig: VkpnsConfig? = null
}

internal object DeliveryOrderMapper {
    val client: Lazy<OkHttpClient> = lazy {
        val context = checkNotNull(CommonModule.pushConfig).application
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        HttpClientFactory.createClient(PushCoreModule.logger, info.versionName.orEmpty(), context.packageName)
    }
}

internal object ClientsModule {
    val logger: Logger
        get() = PushCoreModule.logger

    private val provider = ClientsProvider()

    fun clientsProvider(): ClientsProvider = provider
}

internal class ClientsProvider {
    /** No push host app, test host included, runs beside the app here: no IPC client is made. */
    fun getClients(forceUpdate: Boolean): Clients = Clients(testPushIpcClient = null)
}

internal class Clients(val testPushIpcClient: UserRawGroupClient?)
