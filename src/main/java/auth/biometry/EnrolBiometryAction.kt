package auth.biometry

import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.biometrydialog.BiometryAuthArgs
import authflow.AuthFlowInteractor
import encoding.Base64Codec
import java.security.KeyPairGenerator
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * The biometry offer's answer ([app.biometrydialog.BiometryAuthDialog]): agreed, a signing key is made in the device's
 * key store under the alias that biometric sign-in signs with, and its public half is enrolled with the service; either
 * way the flow then goes on with the sign-in's answer.
 */
class EnrolBiometryAction(private val repository: BiometryRepository, private val router: AuthFlowInteractor) {

    suspend operator fun invoke(result: Bundle) {
        val agreed = result.getParcelable<BiometryAuthArgs>("params")
        val args = agreed ?: result.getParcelable<BiometryAuthArgs>("declined") ?: return
        if (agreed != null) {
            try {
                withContext(repository.ioDispatcher) {
                    val keys = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore").apply {
                        initialize(KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_SIGN)
                            .setDigests(KeyProperties.DIGEST_SHA256).setUserAuthenticationRequired(true).build())
                    }.generateKeyPair()
                    SetPublicKeyCoroutine(repository, Base64Codec.encodeToString(keys.public.encoded, Base64.NO_WRAP), args.key.orEmpty()).set()
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
        router.proceed(args.authAction)
    }

    private companion object {
        /** The key that biometric sign-in signs its challenge with ([biometry.BiometryViewModel]). */
        const val KEY_ALIAS = "OZON_PAY_KEY"
    }
}
