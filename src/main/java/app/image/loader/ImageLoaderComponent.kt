/*
 * Bundles what the image loader needs into one object: an HTTP client, a request factory, a fresh
 * items holder, a thumbnail cache and a Config. Callers pass the resource manager and load
 * callback, and the init block builds a PlaceholderTracker. Other code can reach a shared
 * component through the mutable static instance.
 */
package app.image.loader

import android.annotation.SuppressLint
import app.graphics.PlaceholderTracker
import app.graphics.RectProbe
import app.graphics.ScrapHeap
import okhttp3.OkHttpClient as HttpClient
import app.pikazon.PikazonResourceManager
import com.bumptech.glide.request.RequestListener
import app.resource.LoadListener
import app.startup3.ImageLoaderInitializer as LoadDefaults
import app.supplier.Supplier
import app.text2.DefaultStringFactory
import app.text2.StringFactory
import app.thumbnail.DelegatingThumbCache
import ru.renlero.flex.R
import text.TextFormatter as RequestFactory
import text.TextFormatter

class ImageLoaderComponent(
    val imageFetcher: HttpClient,
    resourceManager: PikazonResourceManager,
    requestFactory: TextFormatter,
    loadCallback: LoadDefaults.DefaultLoadCallback,
    val config: Config
) {

    /**
     * Exposes the constructor argument under the RequestFactory alias, which names the same
     * TextFormatter type.
     */
    val requestFactory: RequestFactory = requestFactory

    val stateHolder = ItemsHolder()
    val cacheManager = DelegatingThumbCache()

    init {
        PlaceholderTracker(RectProbe(), ScrapHeap(0))
    }

    /**
     * Every field except performanceEnabledListener has a default, so a caller must supply at
     * least that listener.
     */
    data class Config(
        val imageBuckets: String = "",
        val defaultImage: Int = R.drawable.ic_do_not_disturb,
        val imageSourceProcessors: Set<Supplier> = emptySet(),
        val requestListeners: List<RequestListener<Any>> = emptyList(),
        val pikazonUrlFactory: StringFactory = DefaultStringFactory(),
        val performanceListener: LoadListener? = null,
        val performanceEnabledListener: LoadListener,
    ) {
        /** The image source processors, as the loader's helpers read them. */
        val suppliers: Set<Supplier> get() = imageSourceProcessors
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: ImageLoaderComponent? = null
    }
}
