package app.push.storage

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.core.utils.getValue
import r4.f_2
import r4.g_2
import settings.dataStore
import tokens.TokenPair

class AppInfoStore(context: Context) : PushTokenRepository {
    private val dataStore = context.dataStore

    /**
     * These strings name the stored values, so changing one makes values saved under the old name
     * unreadable.
     */
    private val pushTokenKey = f_2.b("push_token")
    private val externalTokenKey = f_2.b("external_token")
    /**
     * This key is created with f_2.a rather than f_2.b because it is read as a Boolean.
     */
    private val deliveredKey = f_2.a("push_token_delivered_to_client_app")
    private val lastDeliveredKey = f_2.b("last_delivered_push_token")
    private val hostPackageKey = f_2.b("host_package_name")
    private val hostPublicKeyKey = f_2.b("host_public_key")

    override suspend fun getAppInfo(): AppInfo? {
        val packageName = dataStore.getValue(hostPackageKey)
        val publicKey = dataStore.getValue(hostPublicKeyKey)
        // Both values must be non-blank. A missing or blank one makes the whole app info read as
        // null.
        return if (packageName.isNullOrBlank() || publicKey.isNullOrBlank()) {
            null
        } else {
            AppInfo(packageName, publicKey)
        }
    }


    override suspend fun getPushToken(): String? {
        return dataStore.getValue(pushTokenKey)
    }

    /**
     * Missing tokens become empty strings, so an unset token looks the same as an empty one.
     */
    override suspend fun getTokens(): TokenPair {
        val pair = TokenPair(
            dataStore.getValue(pushTokenKey).orEmpty(),
            dataStore.getValue(externalTokenKey).orEmpty()
        )
        return pair
    }

    override suspend fun isPushTokenDelivered(): Boolean {
        // An absent flag reads as false.
        return dataStore.getValue(deliveredKey) ?: false
    }

    override suspend fun getExternalToken(): String? {
        return dataStore.getValue(externalTokenKey)
    }

    override suspend fun getLastDeliveredPushToken(): String? {
        return dataStore.getValue(lastDeliveredKey)
    }

    override suspend fun saveAppInfo(appInfo: AppInfo) {
        g_2.a(dataStore) {
            it.d(hostPackageKey, appInfo.packageName)
            it.d(hostPublicKeyKey, appInfo.pubKey)
        }
    }

    override suspend fun clear() {
        g_2.a(dataStore) {
            it.c()
            it.a_6.clear()
        }
    }

    override suspend fun markPushTokenDelivered() {
        g_2.a(dataStore) {
            it.d(deliveredKey, true)
        }
    }

    override suspend fun saveLastDeliveredToken(token: String) {
        g_2.a(dataStore) {
            it.d(lastDeliveredKey, token)
        }
    }
    override suspend fun saveTokens(pair: TokenPair) {
        g_2.a(dataStore) {
            it.d(pushTokenKey, pair.pushToken)
            it.d(externalTokenKey, pair.externalToken)
        }
    }
}
