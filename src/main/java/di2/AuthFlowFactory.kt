/*
 * Turns an entry view model into a biometry view model, wiring in the module's geo component,
 * repository and use cases plus the shared entry event flow.
 */
package di2

import app.auth.ui.EntryEffect as EntryEvent
import app.auth.ui.EntryViewModel
import biometry.BiometryViewModel
import keystore.KeyStoreManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Creates the biometry view model for an entry screen from the module's dependencies.
 */
internal class AuthFlowFactory(
    private val module: AuthModuleDelegate,
    private val eventFlow: MutableSharedFlow<EntryEvent>,
    private val scope: CoroutineExceptionHandler
) : Function1<EntryViewModel, BiometryViewModel> {

    override fun invoke(entry: EntryViewModel): BiometryViewModel {
        val eventFlow: MutableSharedFlow<EntryEvent> = eventFlow
        // Each call builds a new KeyStoreManager, while the other dependencies come from the
        // module and the constructor.
        return BiometryViewModel(
            entry,
            KeyStoreManager(),
            module.getGeoComponent(),
            module.getAuthRepository(),
            module.getUseCases(),
            eventFlow,
            scope
        )
    }
}
