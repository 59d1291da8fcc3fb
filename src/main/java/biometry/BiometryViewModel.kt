/*
 * Prepares an SHA256withECDSA signature from a key-store private key and emits an effect asking
 * the UI to show the biometric prompt with it. When the key is absent or setting up the signature
 * throws, the stored biometry is cleared instead. Server replies to a biometric entry are handled
 * in order: clear biometry if the reply asks, then show a reload or restriction error, or else
 * pass the action to the router. Coroutines run in the parent ViewModel's scope.
 */
package biometry

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ui.EntryEffect
import auth.biometry.BiometryRepository
import authflow.AuthFlowInteractor
import entry.vo.EntryVO
import java.security.PrivateKey
import java.security.Signature
import keystore.KeyStoreManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.renlero.id.jalsano.biometry.data.dto.BiometryEntryActionDTO
import screen.ScreenStateHolderContract

/**
 * Alias of the signing private key in the Android key store.
 */
private const val PAY_KEY_ALIAS = "OZON_PAY_KEY"

internal class BiometryViewModel(
    parent: ViewModel,
    val keyStore: KeyStoreManager,
    val repository: BiometryRepository,
    val router: AuthFlowInteractor,
    val screenContainer: ScreenStateHolderContract,
    val eventsSharedFlow: MutableSharedFlow<EntryEffect>,
    val exceptionHandler: CoroutineExceptionHandler,
) : CoroutineScope {

    /**
     * Coroutines launched here are cancelled along with the parent ViewModel's scope.
     */
    override val coroutineContext: CoroutineContext = parent.viewModelScope.coroutineContext

    /** Where the prompt's callbacks continue: the main thread, failures to [exceptionHandler]. */
    val dispatcher: CoroutineContext get() = Dispatchers.Main.immediate + exceptionHandler

    /** The prompt gave no usable signature: the device's biometric key is cleared, as for a missing key. */
    suspend fun onSignatureFailed() = repository.clearBiometry()

    // The biometry flag is handled first; then either the error is shown or the flow proceeds.
    suspend fun handleEntryAction(entryAction: BiometryEntryActionDTO) {
        // A null data or biometry field counts as not set, so nothing is cleared.
        if (entryAction.data?.biometry?.clearDevicePublicKey == true) {
            repository.clearBiometry()
        }
        val error = entryAction.error
        if (error != null) {
            // Both error types show the server's message after setting their own screen state.
            when (error.type) {
                BiometryEntryActionDTO.ErrorDTO.ErrorType.RELOAD -> {
                    screenContainer.showReload()
                    screenContainer.showError(error.message)
                }

                BiometryEntryActionDTO.ErrorDTO.ErrorType.RESTRICTION -> {
                    screenContainer.showRestriction()
                    screenContainer.showError(error.message)
                }
            }
        } else {
            router.proceed(entryAction)
        }
    }

    fun requestBiometry(biometry: EntryVO.HintButton.Biometry) {
        // Null when the alias holds no private key or the signature setup throws; the exception is
        // logged, not rethrown.
        val signature = try {
            (keyStore.androidKeyStore().getKey(PAY_KEY_ALIAS, null) as? PrivateKey)?.let {
                Signature.getInstance("SHA256withECDSA").apply { initSign(it) }
            }
        } catch (e: Exception) {
            KeyStoreManager.logError("Signature creation error", e)
            null
        }

        if (signature == null) {
            // No dialog is emitted here, and a failing clear goes to exceptionHandler.
            launch(exceptionHandler) {
                repository.clearBiometry()
            }
            return
        }

        val effect = EntryEffect.ShowBiometryDialog(biometry, BiometricPrompt.CryptoObject(signature))
        // emit may suspend, so it runs in its own coroutine.
        launch {
            eventsSharedFlow.emit(effect)
        }
    }
}
