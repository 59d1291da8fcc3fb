/*
 * Creates view models by looking up the requested class in the injected provider map, and throws
 * IllegalStateException when no provider yields a matching instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return providers[modelClass]?.get() as? T
            ?: error("Can't find view model class $modelClass")
    }

}
