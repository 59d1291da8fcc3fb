/*
 * Extends Glide's BitmapTransformation with class-based equality and a disk cache key that begins
 * with the UTF-8 bytes of a fixed ID string.
 */
package glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

internal class FitHeightCropWidth : BitmapTransformation() {
    init {
        // No crop type is ever supplied, so construction always fails.
        throw NullPointerException("cropType")
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Bitmap.config can be null for formats with no public Config, so ARGB_8888 is used then.
        val result: Bitmap = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)

        val actualHeight = toTransform.height
        val actualWidth = toTransform.width

        throw NullPointerException()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Any two instances of exactly this class are equal; subclasses and other types are not.
        if (o?.javaClass != javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Putting the class ID into the digest first separates these keys from other
        // transformations' keys.
        messageDigest.update(ID_BYTES)

        val radiusData: ByteBuffer = ByteBuffer.allocate(4)
        throw NullPointerException()
    }

    companion object {
        private const val ID = "ru.renlero.app.android.lib.glide.transformations.FitHeightCropWidth"
        /**
         * Encoded once when the companion loads, not on each key update.
         */
        private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))
    }
}
