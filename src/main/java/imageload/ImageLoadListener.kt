package imageload

import com.bumptech.glide.load.engine.GlideException

/** Told how an image load ended: the loaded resource (with what came with it), or Glide's failure. */
interface ImageLoadListener<T> {
    fun onFailed(glideException: GlideException?)

    fun onLoaded(resource: T, extra: Any?)
}
