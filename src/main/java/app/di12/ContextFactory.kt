/*
 * Creates an ImageLoaderInitializer from the application Context. Nothing is cached, so every
 * get() call returns a new instance.
 */
package app.di12

import android.content.Context
import app.startup3.ImageLoaderInitializer
import dagger.internal.Factory
import javax.inject.Provider

class ContextFactory(
    val module: InitializerModule,
    contextProvider: ApplicationContextFactory,
) : Factory<ImageLoaderInitializer> {

    val contextProvider: Provider<Context> = contextProvider

    override fun get(): ImageLoaderInitializer = ImageLoaderInitializer(contextProvider.get())
}
