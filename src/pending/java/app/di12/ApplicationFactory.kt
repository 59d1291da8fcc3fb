package app.di12

import dagger.internal.Factory
import dagger.internal.InstanceFactory as InstanceProvider
import dagger.internal.Preconditions
import javax.inject.Provider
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
