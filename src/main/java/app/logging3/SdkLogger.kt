package app.logging3

import timber.log.Timber
import java.security.KeyStoreException

internal class SdkLogger : Logger() {
    override fun isEnabled(): Boolean {
        return Timber.treeCount > 0
    }

    override fun log(priority: Int, message: String) {
        // The caller tag goes to Timber.Forest.n ahead of every write, here and in logThrowable.
        Timber.Forest.tag(callerTag())
        Timber.Forest.log(priority, message)
    }

    override fun logThrowable(t: KeyStoreException) {
        Timber.Forest.tag(callerTag())
        Timber.Forest.e(t)
    }
}
