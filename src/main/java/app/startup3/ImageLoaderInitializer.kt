/*
 * Builds an image loader from a fresh OkHttp client, a resource manager, a path handler with no
 * configured entries and no-op listeners, then publishes it through the static
 * ImageLoaderComponent.instance for the rest of the app.
 */
package app.startup3

import android.content.Context
import app.resource.LoadListener
import app.resource.ResourceListener
import app.image.loader.ImageLoaderComponent
import text.ImagePathHandler
import text.ImagePathHandlerConfig
import okhttp3.OkHttpClient
import app.pikazon.PikazonResourceManager
import ru.renlero.flex.base.data.Initializer

class ImageLoaderInitializer(
    private val applicationContext: Context
) : Initializer {
  override fun init() {
    val httpClient = OkHttpClient()
    val resourceManager = PikazonResourceManager()
    val loader = ImageLoaderComponent(
        imageFetcher = httpClient,
        resourceManager = resourceManager,
        requestFactory = ImagePathHandler(ImagePathHandlerConfig(listOf())),
        config = ImageLoaderComponent.Config(
            performanceEnabledListener = DefaultLoadListener()
        ),
        loadCallback = DefaultLoadCallback(),
    )
    // Each init call builds a new loader and replaces whatever instance was stored before.
    ImageLoaderComponent.instance = loader
  }

  // No-op listener
  class DefaultLoadListener : LoadListener {
    override fun onLoadStart() {
    }

    override fun onLoadFinish() {
    }
  }

  // No-op callback
  class DefaultLoadCallback : ResourceListener<Any> {
    override fun onResource(resource: Any?) {
    }

    override fun onReset() {
    }
  }
}
