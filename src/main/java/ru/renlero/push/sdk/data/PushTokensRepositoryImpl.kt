/*
 * Passes token updates to WorkManagerDelegate and builds the request that the worker runs. A batch
 * without a successful token is dropped; single tokens are first filtered through storage.
 * executeUpdateTokensRequest blocks on Call.execute, so it must run off the main thread.
 */
package ru.renlero.push.sdk.data

import retrofit2.Response
import ru.renlero.push.sdk.Logger
import ru.renlero.push.sdk.PushToken
import ru.renlero.push.sdk.UpdateTrigger
import ru.renlero.push.sdk.channel.NotificationAvailabilityChecker
import ru.renlero.push.sdk.configuration.PushConfiguration
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdateResult
import ru.renlero.push.sdk.util.Result
import ru.renlero.push.sdk.worker.WorkManagerDelegate

/**
 * Registers the device's push tokens with the push backend; the request itself runs in
 * SendTokenWorker, which stores the tokens once the backend took them.
 */
internal class PushTokensRepositoryImpl(
    private val pushTokenApi: TokenApi,
    private val pushTokenWorkManager: WorkManagerDelegate,
    private val notificationAvailabilityChecker: NotificationAvailabilityChecker,
    private val pushTokensStorage: PushTokensStorage,
    private val pushConfiguration: PushConfiguration,
) : PushTokensRepository {

    override val cachedTokens: List<PushToken>
        get() = pushTokensStorage.getPushTokens()

    override fun sendUpdatedTokens(pushTokensUpdatesResults: List<PushTokenUpdateResult>, updateTrigger: UpdateTrigger) {
        // Example: FCM failed and RuStore succeeded, so there is one success and the whole batch,
        // failure included, is enqueued.
        if (pushTokensUpdatesResults.none { it.result is Result.Success }) {
            Logger.log("No push-token to send (update trigger: $updateTrigger).")
            return
        }
        pushTokenWorkManager.enqueueSendTokens(pushTokensUpdatesResults)
    }

    override fun sendUpdatedTokens(updatedPushToken: PushToken) {
        // When storage reports the token as not the first call, nothing is sent.
        if (!pushTokensStorage.isFirstOnNewTokenCall(updatedPushToken)) return
        // Wraps the token as a successful one-item batch so it takes the batch path with its
        // trigger.
        val result = PushTokenUpdateResult(updatedPushToken.type, Result.Success(updatedPushToken), updatedPushToken.trigger)
        sendUpdatedTokens(listOf(result), updatedPushToken.trigger)
    }

    override fun updateCachedTokens(pushTokensUpdatesResults: List<PushTokenUpdateResult>) {
        pushTokensStorage.savePushTokens(pushTokensUpdatesResults)
    }

    override fun executeUpdateTokensRequest(pushTokensUpdatesResults: List<PushTokenUpdateResult>): Response<Unit> {
        // Keys are enum names, e.g. "FCM" to its token. Failed results are dropped, and of two
        // successes of the same type toMap keeps the last.
        val tokens = pushTokensUpdatesResults.mapNotNull { update ->
            (update.result as? Result.Success)?.let { update.pushTokenType.name to it.data.token }
        }.toMap()
        // The trigger comes from the first result only; an empty list sends an empty string.
        val request = TokenUpdateRequest(
            deviceId = pushConfiguration.deviceId,
            appCode = pushConfiguration.appCode,
            applicationInfo = TokenUpdateRequest.ApplicationInfo(
                name = pushConfiguration.appName,
                platform = "android",
                buildType = pushConfiguration.environmentType.name,
            ),
            tokens = tokens,
            updateTrigger = pushTokensUpdatesResults.firstOrNull()?.updateTrigger?.name.orEmpty(),
            notificationsEnabled = notificationAvailabilityChecker.areNotificationsEnabled(),
        )
        // A network failure throws here, while an HTTP error status returns inside the Response.
        return pushTokenApi.updateTokens(request).execute()
    }
}
