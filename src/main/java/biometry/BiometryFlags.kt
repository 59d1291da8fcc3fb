package biometry

/**
 * Process-wide biometry flags. [resetRequired] asks the next app start to send the biometry flag
 * reset to the tracking service; a failed start of the service raises it again.
 */
object BiometryFlags {
    @Volatile
    @JvmStatic
    var resetRequired: Boolean = false
}
