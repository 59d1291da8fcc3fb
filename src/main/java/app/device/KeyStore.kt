package app.device

import java.security.KeyStore as JavaKeyStore

/** The device key store entries of biometric sign-in (the key whose public half the service holds). */
class KeyStore(private val alias: String = "OZON_PAY_KEY") {

    /** Deletes the sign-in key; without a device key store there is nothing to delete. */
    fun clear() {
        try {
            JavaKeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(alias)
        } catch (e: Exception) {
            // no device key store here
        }
    }
}
