/*
 * Handles offer push messages. A message counts as an offer when its comm_id field equals
 * ID_OFFER_NOTIFICATION and its link's state query parameter is "offer". For such a message,
 * interceptMessage builds a high-importance channel, a channel setup lambda, a pending-intent
 * factory and a style lambda, and hands them to the notification channel helper. It then asks the
 * task repository to refresh the tasks.
 */
package push.offer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import push.message.getLinkOrEmpty
import app.notify2.NotificationChannels
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ru.renlero.flex.R
import ru.renlero.push.sdk.PushProcessor
import ru.renlero.push.sdk.pushservice.RemoteMessage
import app.flex.taskrx.FTasksRepositoryContract
import app.rx2.getRingtoneUri

class OfferPushProcessor(
    private val taskListRepository: FTasksRepositoryContract,
    private val pushNotificationManager: NotificationChannels
): PushProcessor {

    /**
     * Uses the same predicate as interceptMessage, so interception is claimed exactly for the
     * messages that are then handled.
     */
    override fun shouldInterceptMessage(message: RemoteMessage): Boolean {
        return isOffer(message)
    }

    override fun interceptMessage(message: RemoteMessage): Boolean {
        val isOffer = isOffer(message)

        if (isOffer) {
            val deeplink = message.getLinkOrEmpty()
            val data = Uri.parse(deeplink)
            val state = data.getQueryParameter("state")
            val orderId = data.getQueryParameter("order_id")
            if (state != null) {
                val channelId = "OFFER_CHANNEL_ID"
                val channelTitle = "Уведомления о новых заказах"

                // Below Android O no channel object exists, so null is handed to configureChannel.
                val channel =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel(
                            channelId,
                            channelTitle,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    } else null

                // Channel setup gives primary-colour lights and the ringtone as sound, with alarm
                // usage attributes.
                val setupChannel: (NotificationChannel, Context) -> Unit = { notificationChannel, context ->
                    notificationChannel.run {
                        lightColor = ContextCompat.getColor(context, R.color.colorPrimary)
                        enableLights(true)
                        setSound(
                            context.getRingtoneUri(),
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build()
                        )
                    }
                }

                // Builds a VIEW intent for the whole deeplink with CLEAR_TOP. The request code is
                // the current time truncated to Int, so each notification gets its own immutable
                // PendingIntent instead of matching an earlier one.
                val pendingIntent: (Context) -> PendingIntent = {
                    val intent =
                        Intent()
                            .apply {
                                action =
                                    Intent.ACTION_VIEW
                                this.data =
                                    Uri.parse(deeplink)
                                addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                            }
                    PendingIntent.getActivity(
                        it,
                        System.currentTimeMillis().toInt(),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                }
                val style: (Context, NotificationCompat.Builder) -> Unit = { context, notification ->
                    notification.run {
                        // A missing or empty header becomes a null title rather than an empty one.
                        // The title field feeds both the short text and the expanded big text.
                        setContentTitle(
                            message.data["header"].orEmpty().ifEmpty { null })
                        setPriority(NotificationCompat.PRIORITY_MAX)
                        setContentText(message.data["title"].orEmpty())
                        setAutoCancel(true)
                        setStyle(NotificationCompat.BigTextStyle().bigText(message.data["title"].orEmpty()))
                        setSound(context.getRingtoneUri())
                        setGroup("ozon.offer")

                    }
                    //todo уточнить для чего нужно звуковое уведомление
                }

                // Channel configuration is requested before the notification is posted on
                // channelId.
                pushNotificationManager.configureChannel(
                    channel,
                    setupChannel
                )
                // The notification id comes from order_id. "517" gives 517, while a missing or
                // non-numeric value such as "abc" falls back to ID_OFFER_NOTIFICATION.
                pushNotificationManager.addAction(
                    channelId,
                    orderId?.toIntOrNull() ?: ID_OFFER_NOTIFICATION,
                    pendingIntent,
                    style
                )
                // The task refresh is requested only after the notification has been handed off.
                taskListRepository.requestTasksUpdate()
            }
        }

        // Returns the offer check itself, not whether a notification was shown.
        return isOffer
    }

    private companion object {
        const val ID_OFFER_NOTIFICATION = 2848

        /**
         * Example: comm_id "2848" with state "Offer" matches, since state is lowercased. A
         * non-numeric comm_id parses to null and fails the comparison, and a missing state yields
         * false through the elvis.
         */
        fun isOffer(message: RemoteMessage): Boolean {
            val data =
                Uri.parse(message.getLinkOrEmpty())
            val isOfferType = data.getQueryParameter("state")
            val offerId = message.data["comm_id"]?.toIntOrNull()
            return offerId == ID_OFFER_NOTIFICATION && isOfferType?.lowercase()?.equals("offer") ?: false
        }
    }
}
