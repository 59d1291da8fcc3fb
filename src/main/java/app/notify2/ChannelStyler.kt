/*
 * Styles a notification channel before it is registered, giving it the app's primary colour as
 * light colour and switching lights on.
 */
package app.notify2

import android.app.NotificationChannel
import android.content.Context
import androidx.core.content.ContextCompat
import ru.renlero.flex.R

object ChannelStyler : (NotificationChannel, Context) -> Unit {

    override fun invoke(channel: NotificationChannel, context: Context) {
        channel.lightColor = ContextCompat.getColor(context, R.color.colorPrimary)
        channel.enableLights(true)
    }
}
