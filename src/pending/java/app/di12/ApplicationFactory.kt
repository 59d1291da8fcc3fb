package app.di12

import binding.Factory
import binding.InstanceProvider
import dagger.internal.Preconditions
import injection.Provider
import ru.renlero.flex.OzonFlexApp

/**
 * Returns whatever appProvider yields; this factory never constructs an OzonFlexApp itself.
 */
class ApplicationFactory(appProvider: InstanceProvider<OzonFlexApp>) : Factory<OzonFlexApp> {

    val appProvider: Provider<OzonFlexApp> = appProvider

    override fun get(): OzonFlexApp {
        val app = appProvider.get()
        Preconditions.checkNotNullFromProvides(app)
        return app
    }
}
