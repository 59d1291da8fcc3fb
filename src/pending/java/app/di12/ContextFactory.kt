package app.di12

import android.content.Context
import app.startup3.ImageLoaderInitializer
import binding.Factory
import injection.Provider

class ContextFactory(
    val module: InitializerModule,
    contextProvider: ApplicationContextFactory,
) : Factory<ImageLoaderInitializer> {

    val contextProvider: Provider<Context> = contextProvider

    /**
     * The context comes from ApplicationContextFactory and is resolved anew on each call.
     */
    override fun get(): ImageLoaderInitializer = ImageLoaderInitializer(contextProvider.get())
}
