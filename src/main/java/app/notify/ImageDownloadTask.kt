/*
 * Downloads one image from a URL and decodes it to a Bitmap. Oversized images and any failure are
 * logged through the downloader's logger.
 */
package app.notify

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import java.net.URLConnection

// Largest image, in bytes, that is still decoded.
private const val IMAGE_MAX_SIZE = 1048576L

class ImageDownloadTask(
    private val url: String,
    private val downloader: ImageDownloader
) {
    /**
     * Connects and reads on the calling thread, returning null on a size limit hit, decode failure
     * or exception.
     */
    fun download(): Bitmap? {
        var bitmap: Bitmap? = null

        try {
            val conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection

            // For example, 2,000,000 bytes exceeds 1,048,576, so it only warns. A contentLength of
            // -1 (unknown) passes and is decoded.
            if (conn.contentLength > IMAGE_MAX_SIZE) {
                downloader.logger.warn("Image size exceeds $IMAGE_MAX_SIZE bytes")
            } else {
                // use closes the stream after decoding, even when decoding throws.
                bitmap = conn.inputStream.use { BitmapFactory.decodeStream(it) }
            }
        } catch (e: Exception) {
            downloader.logger.error("Could not download image", e)
        }

        return bitmap
    }
}
