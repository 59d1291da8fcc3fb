/*
 * Wraps the system NotificationManager around one high-importance channel and around posting
 * notifications. On Android O and later, the constructor builds that channel and styles it with
 * ChannelStyler. It registers the channel only if no channel with that id exists yet. On older
 * versions getChannel returns null, so configureChannel does nothing. Notifications are posted
 * through addAction, which sets a shared icon, colour and tap intent before the caller adds its
 * own content.
 */
package app.notify2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.factory.ResourceStrings
import app.rx2.getColor
import ru.renlero.flex.R

class NotificationDispatcher(
        private val context: Context,
        private val notificationManager: NotificationManager,
        private val stringProvider: ResourceStrings) : NotificationChannels {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configureChannel(getChannel(), ChannelStyler)
        }
    }

    override fun deleteChannel(tag: String) {
        notificationManager.cancel(tag, 0)
    }

    override fun addAction(channelId: String, id: Int, getPendingIntent: (Context) -> PendingIntent, function: ((Context, NotificationCompat.Builder) -> Unit)?) {
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setColor(getColor(R.color.colorPrimary, context))
        builder.setContentIntent(getPendingIntent(context))

        // The caller's function runs after the defaults, so it can override them. A null function
        // posts the notification with only the defaults.
        function?.invoke(context, builder)

        notificationManager.notify(id, builder.build())
    }

    override fun configureChannel(channel: NotificationChannel?, function: ((NotificationChannel, Context) -> Unit)?) {
        channel ?: return
        function?.invoke(channel, context)
        // Styling has already been applied to the object, but if a channel with this id exists,
        // the registered channel is left unchanged.
        if (notificationManager.getNotificationChannel(channel.id) == null) {
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun getChannel(): NotificationChannel? {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            null
        } else {
            NotificationChannel("ozon.important.channel",
                    stringProvider.getString(R.string.default_channel_name),
                    NotificationManager.IMPORTANCE_HIGH)
        }
    }

    override fun createChannel() {
        notificationManager.cancel(111)
    }
}
