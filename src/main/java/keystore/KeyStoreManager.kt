package keystore

import java.security.KeyStore
import timber.log.Timber

/** The device's key store, where the biometric sign-in key lives. */
class KeyStoreManager {

    fun androidKeyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"

        fun logError(message: String, e: Throwable) {
            Timber.e(e, message)
        }
    }
}
