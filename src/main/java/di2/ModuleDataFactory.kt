/*
 * Returns the module's viewModelFactory() result each time it is invoked.
 */
package di2

import app.jalsano.tracking.ViewModelFactory

class ModuleDataFactory(private val module: AuthModuleDelegate): Function0<ViewModelFactory> {

    override fun invoke(): ViewModelFactory {
        return module.viewModelFactory()
    }
}
