package biometry

import android.app.Application
import android.app.KeyguardManager
import androidx.biometric.BiometricManager
import app.auth.EventSender
import auth.biometry.BiometryRepository
import ny.NetworkConfig

/**
 * Biometric sign-in on this device: available when the device is secured and has a strong biometric;
 * a sign-out event clears the device's biometric key here and on the service.
 */
class BiometryAuthenticator(
    private val application: Application,
    private val keyguardManager: KeyguardManager?,
    private val biometricManager: BiometricManager,
    private val screenRouter: () -> BiometryRepository,
    private val networkComponent: () -> NetworkConfig,
) : EventSender {

    override fun available(): Boolean =
        keyguardManager?.isDeviceSecure == true &&
            biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS

    override suspend fun sendEvent(isAuthorized: Boolean, event: String) {
        if (!isAuthorized) screenRouter().clearBiometry()
    }
}
