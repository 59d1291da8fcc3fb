/*
 * Bind callback for startForegroundServiceSafely: once the service connects, it starts the service
 * and promotes it to the foreground with the service's own ongoing notification. It then unbinds
 * itself.
 */
package app.rx2

import android.app.ForegroundServiceStartNotAllowedException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import ru.renlero.flex.base.data.ForegroundService

public class ForegroundServiceConnection(
    public val context: Context,
    public val intent: Intent,
    public val onStartFailed: () -> Unit
) : ServiceConnection {
    public val notificationId: Int = 12345678

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The binder must be a ForegroundService.ForegroundBinder, or the cast throws
        // ClassCastException.
        val service = (binder as ForegroundService.ForegroundBinder).service
        try {
            ContextCompat.startForegroundService(context, intent)
            service.startForeground(notificationId, service.getOngoingNotification())
        } catch (t: ForegroundServiceStartNotAllowedException) {
            onStartFailed()
        }
        // Runs after both success and the caught failure, so the binding lasts only for this
        // callback.
        context.unbindService(this)
    }

    override fun onServiceDisconnected(name: ComponentName?) = Unit
}
