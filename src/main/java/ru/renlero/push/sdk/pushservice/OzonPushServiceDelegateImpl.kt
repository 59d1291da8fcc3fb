/*
 * Connects push-service callbacks to the shared instance from getInstance(). Each incoming message
 * first goes to the status processor. Unless it is intercepted, it is matched to the first
 * configured channel whose handler accepts it, mapped to a payload and passed to the cloud message
 * manager. The outcome is then reported to the processor interactor. New tokens go to the tokens
 * repository and then to the optional callback. On API 26+, channels are created from the same
 * configured list.
 */
package ru.renlero.push.sdk.pushservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import ru.renlero.push.sdk.Logger
import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.PushToken
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.UpdateTrigger
import ru.renlero.push.sdk.configuration.NotificationChannelModel
import ru.renlero.push.sdk.configuration.NotificationImportance
import ru.renlero.push.sdk.util.RemoteMessageMapper

internal class OzonPushServiceDelegateImpl : OzonPushServiceDelegate {

    /**
     * Both lazy properties read the shared instance on first use rather than at construction.
     */
    private val cloudMessageManager by lazy { OzonPush.getInstance().cloudMessageManager }
    private val notificationChannels: List<NotificationChannelModel> by lazy {
        OzonPush.getInstance().pushConfiguration.notificationChannels
    }

    private fun getNotificationChannel(message: RemoteMessage): NotificationChannelModel? {
        // First match wins, so the order of the configured list decides; the result is null when
        // no handler accepts the message.
        return notificationChannels.find { it.pushChannelHandler.canHandle(message) }
    }

    private fun handleRemoteMessage(message: RemoteMessage) {
        var processed = false
        try {
            // A missing channel throws so that it takes the same path as a mapping or handling
            // failure: the catch below, then a report that the message was not processed.
            val channel = getNotificationChannel(message) ?: throw Exception()
            val remoteMessage = RemoteMessageMapper.mapToPayload(message)
            cloudMessageManager.handleRemoteMessage(remoteMessage, channel)
            // This is reached whenever the manager returns without throwing, including when
            // notifications are disabled or the id is a repeat.
            processed = true
        } catch (e: Exception) {
            // A message that could not be handled is reported as not processed
        }
        // Runs after the try in every case, once per handled message, with processed true or
        // false.
        OzonPush.getInstance().ozonPushProcessorInteractor.processMessage(message, processed)
    }

    /**
     * One-to-one mapping from the configuration enum to the framework importance constants.
     */
    private fun NotificationImportance.mapImportance() = when (this) {
        NotificationImportance.IMPORTANCE_MIN -> NotificationManager.IMPORTANCE_MIN
        NotificationImportance.IMPORTANCE_LOW -> NotificationManager.IMPORTANCE_LOW
        NotificationImportance.IMPORTANCE_DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
        NotificationImportance.IMPORTANCE_HIGH -> NotificationManager.IMPORTANCE_HIGH
        NotificationImportance.IMPORTANCE_MAX -> NotificationManager.IMPORTANCE_MAX
    }

    override fun createNotificationChannel(context: Context) {
        // NotificationChannel and channel creation exist only from API 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationChannels.forEach { channel ->
                val importance = channel.pushNotificationImportance.mapImportance()
                val nc = NotificationChannel(
                    channel.pushChannelId,
                    channel.pushChannelName,
                    importance
                ).apply {
                    channel.pushChannelDescription?.let { description = it }
                    setShowBadge(true)
                    // Channels of minimal or low importance are created without sound.
                    if (importance == NotificationManager.IMPORTANCE_NONE || importance == NotificationManager.IMPORTANCE_MIN || importance == NotificationManager.IMPORTANCE_LOW) {
                        setSound(null, null)
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(nc)
                }
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage, pushTokenType: PushTokenType) {
        Logger.log("New ${pushTokenType.name}-push message was received (message id: ${message.messageId})")
        val push = OzonPush.getInstance()
        // The status processor sees every message, including those intercepted next.
        push.pushStatusProcessor.processMessageReceived(message)
        // Messages intercepted by the processor are not shown as standard notifications
        if(!push.ozonPushProcessorInteractor.interceptMessage(message)) {
            handleRemoteMessage(message)
        }
    }

    override fun onNewToken(token: String, pushTokenType: PushTokenType) {
        Logger.log("New ${pushTokenType.name} push-token was received.")
        // The token is marked as changed by the provider.
        val pushToken = PushToken(
            token,
            pushTokenType,
            UpdateTrigger.TOKEN_CHANGED_BY_PROVIDER
        )
        OzonPush.getInstance().run {
            // The repository is updated before the optional callback is invoked.
            pushTokensRepository.sendUpdatedTokens(pushToken)
            ozonNewTokenCallback?.onNewToken(pushToken)
        }
    }
}
