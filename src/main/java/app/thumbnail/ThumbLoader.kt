/*
 * A Glide ModelLoader that turns a Thumb into a NetworkUrl and hands it to the
 * NetworkUrl-to-InputStream loader obtained from Glide's MultiModelLoaderFactory. Before
 * delegating, it asks the EventRegistry for thumbs cached under the model's url. If there are any,
 * it loads the one whose size is closest to the requested width and height and marks the address
 * so the server does not resize it. The factory builds one ThumbLoader per call to build, sharing
 * the registry passed in.
 */
package app.thumbnail

import android.net.Uri
import app.text2.NetworkUrl
import java.io.InputStream
import kotlin.math.absoluteValue
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class ThumbLoader(
    private val urlLoader: ModelLoader<NetworkUrl, InputStream>,
    private val thumbCache: EventRegistry,
) : ModelLoader<@JvmSuppressWildcards Thumb, InputStream> {

    override fun buildLoadData(model: @JvmSuppressWildcards Thumb, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        val networkUrl = kotlin.run {
            var uri = model.url
            // An empty set is turned into null, so minBy below only ever runs on a non-empty set
            // and cannot throw.
            val potentialHits = thumbCache.get(uri).let { if (it.isEmpty()) null else it }
            if (potentialHits != null) {
                // The distance is the sum of the width and height gaps. For a request of 300x200,
                // a cached 320x240 scores 20+40=60 and a cached 200x200 scores 100+0=100, so
                // 320x240 is chosen. On a tie, minBy keeps whichever comes first in the set's
                // iteration order.
                uri = potentialHits.map { (width - it.width).absoluteValue + (height - it.height).absoluteValue to it }
                    .minBy { it.first }.second.url
                    .let {
                        // load the closest cached size without resizing it
                        Uri.parse(it).buildUpon()
                            .appendQueryParameter("ignore_resize", "true")
                            .build().toString()
                    }
            }
            // The uuid always comes from the requested model, even when the url was replaced by a
            // cached thumb's url.
            NetworkUrl(uri, model.uuid)
        }
        return urlLoader.buildLoadData(networkUrl, width, height, options)
    }

    /**
     * Every Thumb is accepted, so Glide always routes Thumb models to this loader.
     */
    override fun handles(model: @JvmSuppressWildcards Thumb) = true

    class ThumbLoaderFactory(
        thumbCache: DelegatingThumbCache,
    ) : ModelLoaderFactory<@JvmSuppressWildcards Thumb, InputStream> {

        /**
         * The parameter accepts only DelegatingThumbCache, but it is stored as EventRegistry,
         * which is the type ThumbLoader needs.
         */
        private val thumbCache: EventRegistry = thumbCache

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<@JvmSuppressWildcards Thumb, InputStream> {
            // The delegate loader is resolved from the registry on each call to build, rather than
            // being held by the factory.
            val networkLoaderFactory = multiFactory.build(NetworkUrl::class.java, InputStream::class.java)
            return ThumbLoader(networkLoaderFactory, thumbCache)
        }

        override fun teardown() {}
    }
}
