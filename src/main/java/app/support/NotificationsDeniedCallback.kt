package app.support

/**
 * Takes a permission result and opens the owner's notifications dialog only when it was denied.
 */
class NotificationsDeniedCallback(private val owner: NotificationPermissionHelper) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (!granted) owner.showNotificationsDialog()
    }
}
