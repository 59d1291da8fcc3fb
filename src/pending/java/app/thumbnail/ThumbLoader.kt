package app.thumbnail

import android.net.Uri
import app.text2.NetworkUrl
import java.io.InputStream
import kotlin.math.absoluteValue
import q6.h_2
import w6.n_2
import w6.o_2
import w6.r

class ThumbLoader(
    private val urlLoader: n_2<NetworkUrl, InputStream>,
    private val thumbCache: EventRegistry,
) : n_2<@JvmSuppressWildcards Thumb, InputStream> {

    override fun b(model: @JvmSuppressWildcards Thumb, width: Int, height: Int, options: h_2): n_2.a_2<InputStream>? {
        val networkUrl = kotlin.run {
            var uri = model.url
            // An empty result is treated as no hit, and the model url is loaded unchanged.
            val potentialHits = thumbCache.get(uri).let { if (it.isEmpty()) null else it }
            if (potentialHits != null) {
                // Picks the cached thumb with the smallest summed width and height difference: for
                // 200x100, 180x120 costs 40 and beats 300x100 at 100.
                uri = potentialHits.map { (width - it.width).absoluteValue + (height - it.height).absoluteValue to it }
                    .minBy { it.first }.second.url
                    .let {
                        // load the closest cached size without resizing it
                        Uri.parse(it).buildUpon()
                            .appendQueryParameter("ignore_resize", "true")
                            .build().toString()
                    }
            }
            // The model's uuid is kept even when a cached thumb's url replaces the model url.
            NetworkUrl(uri, model.uuid)
        }
        // The requested width and height are still passed on when a cached url was chosen.
        return urlLoader.b(networkUrl, width, height, options)
    }

    /**
     * Accepts every Thumb model, so this loader handles all of them.
     */
    override fun a(model: @JvmSuppressWildcards Thumb) = true

    class ThumbLoaderFactory(
        thumbCache: DelegatingThumbCache,
    ) : o_2<@JvmSuppressWildcards Thumb, InputStream> {

        private val thumbCache: EventRegistry = thumbCache

        override fun a(multiFactory: r): n_2<@JvmSuppressWildcards Thumb, InputStream> {
            val networkLoaderFactory = multiFactory.b(NetworkUrl::class.java, InputStream::class.java)
            return ThumbLoader(networkLoaderFactory, thumbCache)
        }

        override fun b() {}
    }
}
