/*
 * Supplies the application Context by reading applicationContext from the OzonFlexApp provider on
 * every get() call, with the same null check as ApplicationContextFactory.
 */
package app.di12

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.renlero.flex.OzonFlexApp

/**
 * Unlike ApplicationContextFactory, this accepts any Provider<OzonFlexApp>, not only an
 * InstanceFactory; the root component refers to it as AppInstanceModule.
 */
class ApplicationContextProvider(appProvider: Provider<OzonFlexApp>) : Factory<Context> {

    val appProvider: Provider<OzonFlexApp> = appProvider

    override fun get(): Context {
        val applicationContext: Context = appProvider.get().applicationContext
        Preconditions.checkNotNullFromProvides(applicationContext)
        return applicationContext
    }
}

/**
 * The root component's name for this factory.
 */
typealias AppInstanceModule = ApplicationContextProvider
