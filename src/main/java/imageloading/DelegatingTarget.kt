package imageloading

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import priority.Priority

/**
 * Every Target member forwards to glideTarget; construction throws ClassCastException if it is not
 * one.
 */
internal class DelegatingTarget<T>(
    glideTarget: ImageViewTarget<*>,
    loadPriority: Priority
) : Target<T> by (glideTarget as Target<T>)
