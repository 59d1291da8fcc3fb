/*
 * Declares suspend operations for reading and saving host app info, the push and external tokens
 * and their delivery state, so callers are not tied to a particular storage such as AppInfoStore.
 */
package app.push.storage

import com.vk.push.common.AppInfo
import tokens.TokenPair

interface PushTokenRepository {
    suspend fun getAppInfo(): AppInfo?
    suspend fun getPushToken(): String?
    suspend fun getTokens(): TokenPair
    suspend fun isPushTokenDelivered(): Boolean
    suspend fun getExternalToken(): String?
    suspend fun getLastDeliveredPushToken(): String?
    suspend fun clear()
    suspend fun markPushTokenDelivered()
    suspend fun saveAppInfo(appInfo: AppInfo)
    suspend fun saveLastDeliveredToken(token: String)
    suspend fun saveTokens(pair: TokenPair)
}
