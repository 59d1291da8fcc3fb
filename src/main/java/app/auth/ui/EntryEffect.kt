/*
 * One-shot events the entry screen's view model emits for the UI: the biometric prompt, the
 * country code selector, the MobileId curtain and an IntentSender to launch. The selector effect
 * carries a shared flow rather than data, so results emitted after the effect still reach the UI.
 */
package app.auth.ui

import android.content.IntentSender
import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.flow.filterIsInstance
import entry.vo.EntryVO
import ru.renlero.id.jalsano.credentials.countryCode.PhoneCodeCountrySelectDTO
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO

sealed interface EntryEffect {
    data class ShowBiometryDialog(val biometry: EntryVO.HintButton.Biometry, val cryptoObject: BiometricPrompt.CryptoObject) : EntryEffect

    /**
     * Equality and hash rest only on the shared flow, so two selector effects built over the same
     * flow compare equal.
     */
    class ShowCountryCodeSelector(private val source: kotlinx.coroutines.flow.SharedFlow<*>) : EntryEffect {

        /** The selector's results: what the loader emits into [source]. */
        val dataFlow: kotlinx.coroutines.flow.Flow<CountryCodeResult> = source.filterIsInstance<CountryCodeResult>()

        /**
         * Failed carries nothing, while Loaded wraps the phone codes returned by the loader.
         */
        sealed class CountryCodeResult {
            object Failed : CountryCodeResult()
            class Loaded(val data: PhoneCodeCountrySelectDTO) : CountryCodeResult()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowCountryCodeSelector) return false

            if (source != other.source) return false

            return true
        }

        override fun hashCode(): Int {
            return source.hashCode()
        }

        override fun toString(): String {
            return "ShowCountryCodeSelector(dataFlow=$source)"
        }
    }

    data class ShowMobileIdCurtain(
        val curtain: BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain,
        val data: BravaViaActionDTO.BravaViaDataDTO,
        val action: BravaViaActionDTO
    ) : EntryEffect

    class LaunchIntentSender(val intentSender: IntentSender) : EntryEffect
}
