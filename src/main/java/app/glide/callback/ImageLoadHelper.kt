/*
 * Builds Glide requests for the image loader and prepares their sources. loadInto starts a typed
 * request for a view, then adds priority, a placeholder, a combined transformation that ends in a
 * size limit, GIF transforms for each transformation and an optional cross-fade, and returns the
 * builder for the caller to finish. wrapNetworkSource tags http(s) strings, Uri and URL values as
 * NetworkUrl. resolveFirstFetched lets configured suppliers replace a source. loadInto and
 * resolveFirstFetched both need ImageLoaderComponent.instance to be set first, or they throw.
 */
package app.glide.callback

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import com.bumptech.glide.RequestBuilder as GlideRequest
import com.bumptech.glide.RequestManager as GlideRequests
import app.image.loader.ImageLoaderComponent
import app.text2.NetworkUrl
import app.transform.Transformation as ImageTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import glide.BitmapSizeLimit as MaxSizeTransformation
import priority.Priority
import java.net.URL

object ImageLoadHelper {
    @Throws(Exception::class)
    fun loadInto(
        view: View,
        source: Any,
        resourceClazz: Class<*>,
        priority: Priority,
        transformations: List<ImageTransformation>,
        placeholderRes: Int?,
        withCrossFade: Boolean
    ): GlideRequest<*> {
        val baseRequest = (Glide.with(view) as GlideRequests)
            .`as`(resourceClazz)
            .load(source)

        // NORMAL skips the call and leaves Glide's default in place; the NORMAL branch below only
        // keeps the when exhaustive over the three values.
        if (priority != Priority.NORMAL) {
            baseRequest.priority(
                when (priority) {
                    Priority.LOW -> com.bumptech.glide.Priority.LOW
                    Priority.NORMAL -> com.bumptech.glide.Priority.NORMAL
                    Priority.HIGH -> com.bumptech.glide.Priority.HIGH
                }
            )
        }

        placeholderRes?.let { baseRequest.placeholder(it) }

        // First apply the standard ImageLoader transformations, followed by the size limit
        val pikazon = ImageLoaderComponent.instance ?: throw Exception("Pikazon was not bound")
        // With an empty list the request still gets a MultiTransformation that holds only the size
        // limit; with [a, b] it holds resolved a, resolved b, then the limit.
        baseRequest.transform(MultiTransformation(transformations
            .map { pikazon.stateHolder.resolveTransformation(it) } + MaxSizeTransformation()
        ))

        // Then add each transformation as an optional one for GifDrawable resources
        if (transformations.isNotEmpty()) {
            val component = ImageLoaderComponent.instance ?: throw Exception("Pikazon was not bound")
            // Each transformation is registered separately as an optional transform for GifDrawable, in
            // list order.
            transformations.map {
                baseRequest.optionalTransform(
                    com.bumptech.glide.load.resource.gif.GifDrawable::class.java,
                    com.bumptech.glide.load.resource.gif.GifDrawableTransformation(component.stateHolder.resolveTransformation(it))
                )
            }
        }

        // Only a request typed exactly as Drawable gets the 300 ms cross-fade, which is what makes
        // the cast below hold; a Bitmap-typed request skips it even when withCrossFade is true.
        if (withCrossFade && resourceClazz == Drawable::class.java) {
            val options = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().apply {
                crossFade(300)
            }
            (baseRequest as GlideRequest<Drawable>).transition(options)
        }

        return baseRequest
    }

    fun wrapNetworkSource(source: Any): Any {
        val sourceString = when (source) {
            is String -> source
            is Uri -> source.toString()
            is URL -> source.toString()
            else -> return source
        }

        return if (URLUtil.isNetworkUrl(sourceString)) {
            NetworkUrl(sourceString)
        } else {
            source
        }
    }

    @Throws(Exception::class)
    fun resolveFirstFetched(context: Context, source: Any): Any {
        val pikazon = ImageLoaderComponent.instance ?: throw Exception("Pikazon was not bound")

        // Suppliers are asked in config order and the first non-null result wins; if there are no
        // suppliers, or all of them return null, the given source is returned unchanged.
        for (supplier in pikazon.config.suppliers) {
            supplier.provide()?.let { return it }
        }

        return source
    }
}
