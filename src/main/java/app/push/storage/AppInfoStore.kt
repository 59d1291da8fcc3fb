/*
 * Stores the host app's package name and public key, the push and external tokens and the token
 * delivery state in a preferences DataStore, as the implementation of PushTokenRepository. Each
 * getter reads one key through getValue, and each save method writes its keys in a single edit
 * call.
 */
package app.push.storage

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.core.utils.getValue
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import settings.dataStore
import tokens.TokenPair

class AppInfoStore(context: Context) : PushTokenRepository {
    private val dataStore = context.dataStore

    private val pushTokenKey = stringPreferencesKey("push_token")
    private val externalTokenKey = stringPreferencesKey("external_token")
    /**
     * This key is created with booleanPreferencesKey rather than stringPreferencesKey because it is read as a Boolean.
     */
    private val deliveredKey = booleanPreferencesKey("push_token_delivered_to_client_app")
    private val lastDeliveredKey = stringPreferencesKey("last_delivered_push_token")
    private val hostPackageKey = stringPreferencesKey("host_package_name")
    private val hostPublicKeyKey = stringPreferencesKey("host_public_key")

    override suspend fun getAppInfo(): AppInfo? {
        val packageName = dataStore.getValue(hostPackageKey)
        val publicKey = dataStore.getValue(hostPublicKeyKey)
        // Either value being null, empty or whitespace-only gives null, so a host with a package
        // name but a blank key reads as no AppInfo.
        return if (packageName.isNullOrBlank() || publicKey.isNullOrBlank()) {
            null
        } else {
            AppInfo(packageName, publicKey)
        }
    }


    override suspend fun getPushToken(): String? {
        return dataStore.getValue(pushTokenKey)
    }

    override suspend fun getTokens(): TokenPair {
        // Unset tokens become empty strings here, unlike getPushToken and getExternalToken, which
        // return null for the same missing keys.
        val pair = TokenPair(
            dataStore.getValue(pushTokenKey).orEmpty(),
            dataStore.getValue(externalTokenKey).orEmpty()
        )
        return pair
    }

    override suspend fun isPushTokenDelivered(): Boolean {
        // The flag reads false until markPushTokenDelivered has stored true.
        return dataStore.getValue(deliveredKey) ?: false
    }

    override suspend fun getExternalToken(): String? {
        return dataStore.getValue(externalTokenKey)
    }

    override suspend fun getLastDeliveredPushToken(): String? {
        return dataStore.getValue(lastDeliveredKey)
    }

    override suspend fun saveAppInfo(appInfo: AppInfo) {
        dataStore.edit {
            it[hostPackageKey] = appInfo.packageName
            it[hostPublicKeyKey] = appInfo.pubKey
        }
    }

    override suspend fun clear() {
        // Preferences.clear removes every key in this DataStore, not only the ones declared in
        // this class.
        dataStore.edit {
            it.clear()
            it.clear()
        }
    }

    override suspend fun markPushTokenDelivered() {
        dataStore.edit {
            it[deliveredKey] = true
        }
    }

    override suspend fun saveLastDeliveredToken(token: String) {
        dataStore.edit {
            it[lastDeliveredKey] = token
        }
    }
    override suspend fun saveTokens(pair: TokenPair) {
        // Both tokens are written in one edit transaction, so a reader sees either both new values
        // or both old ones.
        dataStore.edit {
            it[pushTokenKey] = pair.pushToken
            it[externalTokenKey] = pair.externalToken
        }
    }
}
