/*
 * Keeps the auth flow's DI container until onCleared, where it is disposed. It also exposes two
 * lazily built flows: item counts and interactor screens. A finished screen's data reaches
 * AppModules only as a side effect of collecting eventFlow, so nothing is delivered unless that
 * flow is collected.
 */
package authflow

import androidx.lifecycle.ViewModel
import authdomain.FastEntryScreens
import authdomain.LoadItemsAction
import di2.AuthDiModule
import di2.DiContainer
import app.auth.AppModules
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class AuthFlowViewModel(
    val isTestMode: Boolean,
    val isNativeFlow: Boolean,
    diModule: AuthDiModule,
) : ViewModel() {
    val diContainer: DiContainer = diModule
    private var lastRequestTime: Long? = null

    /**
     * A lazy-initialized flow of item counts from the DI container.
     */
    val itemCountFlow: Flow<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ListSizeFlow(diContainer.authFlow().items())
    }

    /**
     * A lazy-initialized flow of the interactor's FastEntryScreens that hands finished screens' data to AppModules.
     */
    val eventFlow: Flow<FastEntryScreens> by lazy(LazyThreadSafetyMode.NONE) {
        diContainer.interactor().screens.onEach { screen ->
            if (screen is FastEntryScreens.Finished) {
                AppModules.deliverResult(screen.data)
            }
        }
    }

    override fun onCleared() {
        diContainer.dispose()
        super.onCleared()
    }

    fun requestRefresh() {
        val now = System.currentTimeMillis()
        // Throttles refreshes by dropping any call within 500 ms of the last accepted one; for
        // example, calls at 1000 and 1400 ms launch the load only once.
        if (lastRequestTime == null || now - lastRequestTime!! > 500L) {
            lastRequestTime = now
            val interactor = diContainer.interactor()
            interactor.scope.launch(block = LoadItemsAction(interactor, null))
        }
    }
}
