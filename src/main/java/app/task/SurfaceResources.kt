package app.task

import android.media.ImageReader
import android.view.Surface

/** The image reader and surfaces that LifecycleActionRunnable's mode 0 releases once, under [lock]. */
class SurfaceResources(val reader: ImageReader, val surface: Surface, val outputSurface: AutoCloseable) {
    val lock = Any()
    var released = false
}
