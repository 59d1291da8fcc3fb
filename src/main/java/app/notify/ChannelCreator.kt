/*
 * Registers one notification channel with a fixed id, a name read from string resources and
 * default importance. The system NotificationManager is looked up from the given context on each
 * call.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import ru.renlero.flex.R

class ChannelCreator(private val context: Context) {

    fun createChannel() {
        val name = context.getString(R.string.vkpns_default_notification_channel_name)
        val channel = NotificationChannel("ru.mail.vkpns.default_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT)
        val mNotificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        // The safe call skips registration if no NotificationManager is returned.
        mNotificationManager?.createNotificationChannel(channel)
    }

}
