package ru.renlero.push.sdk.util

import android.app.Activity
import android.app.NotificationManager
import android.content.Context

import androidx.core.content.ContextCompat

import ru.renlero.push.sdk.Logger
import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.pushservice.OzonPushActionInfo
import ru.renlero.push.sdk.pushservice.RemoteMessage

/**
 * Снимает нотификацию из системного трея, при наличии идентификатора нотификации
 *
 * @param[context] Контекст приложения
 * @param[notificationId] Идентификатор нотификации. `-1` указывает на то, что идентификатор отсутствует
 */
private fun dismissNotification(context: Context, notificationId: Int) {
    // -1 means there is no id, so cancel is not called at all.
    if (notificationId != -1) {
        // The manager may be null, in which case nothing is dismissed.
        ContextCompat.getSystemService(context, NotificationManager::class.java)?.cancel(
            notificationId
        )
    }
}

/**
 * Обработка открытия пуш-сообщения
 *
 * @param[activity] `Activity` в intent которого содержатся данные из пуш-сообщения
 */
internal fun processPushOpened(activity: Activity) {
    activity.intent.run {
        // Only intents built for a notification click carry this flag; any other launch of the
        // activity is ignored.
        if (getBooleanExtra("ru.renlero.push.sdk.PUSH_CLICKED", false)) {
            Logger.log("Push message notification was clicked.")
            val message: RemoteMessage? = getParcelableExtra("ru.renlero.push.sdk.REMOTE_MESSAGE")
            val actionInfo: OzonPushActionInfo? = getParcelableExtra("ru.renlero.push.sdk.ACTION_INFO")
            val ozonPush: OzonPush = OzonPush.getInstance()

            // Message and action info are handled independently; if one is absent, the other is
            // still processed.
            message?.let {
                ozonPush.pushStatusProcessor.processMessageOpened(it)
                ozonPush.ozonPushProcessorInteractor.openMessage(it)
            }
            actionInfo?.let {
                // The notification is dismissed only after the message has been processed.
                dismissNotification(activity, it.notificationId)
            }
        }
    }
}
