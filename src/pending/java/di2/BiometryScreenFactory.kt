package di2

import androidx.lifecycle.SavedStateHandle
import app.bravavia.BravaViaHandler
import app.error3.i0_2

class BiometryScreenFactory(
    private val module: AuthModuleDelegate
) : (SavedStateHandle, i0_2) -> BravaViaHandler {

    override fun invoke(handle: SavedStateHandle, scope: i0_2): BravaViaHandler {
        // Every handler built here uses the fixed "EntryCredentials" dialog request key.
        return module.authDiModule.createBiometryViewModel(handle, "EntryCredentials", scope)
    }

}
