package app.di12

import binding.Factory
import binding.InstanceProvider
import com.google.gson.internal.i_2
import injection.Provider
import ru.renlero.flex.OzonFlexApp

/**
 * Returns whatever appProvider yields; this factory never constructs an OzonFlexApp itself.
 */
class ApplicationFactory(appProvider: InstanceProvider<OzonFlexApp>) : Factory<OzonFlexApp> {

    val appProvider: Provider<OzonFlexApp> = appProvider

    override fun get(): OzonFlexApp {
        val app = appProvider.get()
        i_2.f(app)
        return app
    }
}
