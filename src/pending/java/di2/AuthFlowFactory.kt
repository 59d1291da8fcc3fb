package di2

import app.auth.ui.EntryEvent
import app.auth.ui.EntryViewModel
import biometry.BiometryViewModel
import app.error3.f0_2
import re.j0_2

/**
 * Creates the biometry view model for an entry screen from the module's dependencies.
 */
class AuthFlowFactory(
    private val module: AuthModuleDelegate,
    private val eventFlow: j0_2<EntryEvent>,
    private val scope: f0_2
) : Function1<EntryViewModel, BiometryViewModel> {

    /**
     * Each call builds a new view model that shares this factory's event flow and scope. The other
     * dependencies are fetched from the module at call time.
     */
    override fun invoke(entry: EntryViewModel): BiometryViewModel {
        val eventFlow: j0_2<EntryEvent> = eventFlow
        return BiometryViewModel(
            entry,
            module.getPreferences(),
            module.getCryptoProvider(),
            module.getAuthRepository(),
            module.getUseCases(),
            eventFlow,
            scope
        )
    }
}
