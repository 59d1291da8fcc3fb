/*
 * Lets callers build a BravaViaHandler from only a saved state handle and a scope; the module
 * supplies the rest, and the dialog request key is fixed.
 */
package di2

import androidx.lifecycle.SavedStateHandle
import app.bravavia.BravaViaHandler
import kotlinx.coroutines.CoroutineScope

class BiometryScreenFactory(
    private val module: AuthModuleDelegate
) : (SavedStateHandle, CoroutineScope) -> BravaViaHandler {

    override fun invoke(handle: SavedStateHandle, scope: CoroutineScope): BravaViaHandler {
        return module.authDiModule.createBiometryViewModel(handle, "EntryCredentials", scope)
    }

}
