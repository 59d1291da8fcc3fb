/*
 * When biometric authentication succeeds, signs the event's challenge with the unlocked signature
 * and passes the Base64 result to the biometry interactor's sign-in. The sign-in runs as a
 * coroutine on the interactor's dispatcher. A missing signature and a SignatureException both lead
 * to onSignatureFailed instead. Each success callback therefore starts exactly one interactor
 * call.
 */
package app.auth.ui

import androidx.biometric.BiometricPrompt
import biometry.signIn
import encoding.Base64Codec
import java.security.SignatureException
import kotlin.text.Charsets
import kotlinx.coroutines.launch
import logging.Logger

internal class BiometricAuthCallback(
    private val fragment: ContextProvider,
    private val event: EntryEffect.ShowBiometryDialog
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        with(fragment) {
            val biometry = event.biometry
            val cryptoObject = event.cryptoObject
            val interactor = viewModel.biometryInteractor
            val signature = cryptoObject.signature
            // The signature is null when the crypto object was not built around a Signature, so
            // there is nothing to sign with.
            if (signature == null) {
                interactor.launch(interactor.dispatcher) { interactor.onSignatureFailed() }
            } else {
                // Sign the challenge with the key unlocked by the biometric prompt
                val bytes = biometry.challenge.toByteArray(Charsets.UTF_8)
                // update and sign may throw SignatureException if the signature is not in a usable
                // state; that failure becomes null here rather than escaping the callback.
                val signed: String? = try {
                    signature.update(bytes)
                    val signedBytes = signature.sign()
                    Base64Codec.encodeToString(signedBytes, 0)
                } catch (e: SignatureException) {
                    Logger.e(e)
                    null
                }
                // Failure and success are decided only after the try block, so the interactor is
                // launched outside the exception handler.
                if (signed == null) {
                    interactor.launch(interactor.dispatcher) { interactor.onSignatureFailed() }
                } else {
                    interactor.launch(interactor.dispatcher) { interactor.signIn(biometry, signed) }
                }
            }
        }
    }
}
