/*
 * Supplies the application Context for injection. Each get() asks the wrapped OzonFlexApp provider
 * for its applicationContext, so nothing is cached here.
 */
package app.di12

import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory as InstanceProvider
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.renlero.flex.OzonFlexApp

class ApplicationContextFactory(appProvider: InstanceProvider<OzonFlexApp>) : Factory<Context> {

    val appProvider: Provider<OzonFlexApp> = appProvider

    override fun get(): Context {
        val applicationContext: Context = appProvider.get().applicationContext
        // Dagger's provides check throws if the Context is null, so consumers never get null from
        // this factory.
        Preconditions.checkNotNullFromProvides(applicationContext)
        return applicationContext
    }
}
