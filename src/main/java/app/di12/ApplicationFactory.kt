/*
 * Exposes the OzonFlexApp instance itself as the Application binding. It reads the app from an
 * InstanceFactory on each get() and rejects null through Dagger's provides check.
 */
package app.di12

import android.app.Application
import dagger.internal.Factory
import dagger.internal.InstanceFactory as InstanceProvider
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.renlero.flex.OzonFlexApp

class ApplicationFactory(appProvider: InstanceProvider<OzonFlexApp>) : Factory<Application> {

    val appProvider: Provider<OzonFlexApp> = appProvider

    override fun get(): Application {
        val app = appProvider.get()
        Preconditions.checkNotNullFromProvides(app)
        return app
    }
}
