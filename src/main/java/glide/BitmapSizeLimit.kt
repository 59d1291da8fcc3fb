package glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

// MAX_SAFE_BITMAP_BYTES = 100мб
private const val MAX_SAFE_BITMAP_BYTES = 100 * 1024 * 1024

class BitmapSizeLimit : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("d".toByteArray())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var bitmap = toTransform
        if (bitmap.byteCount >= MAX_SAFE_BITMAP_BYTES) {
            // Caps the row count to fit the limit. With rowBytes 16000 (4000 px ARGB_8888),
            // 104857600 / 16000 gives 6553 rows.
            val maxHeight: Int = maxOf(MAX_SAFE_BITMAP_BYTES / bitmap.rowBytes, 1)
            // Keeps the source's width:height ratio. Both sides are at least 1 px.
            val maxWidth: Int = maxOf((bitmap.width * (maxHeight.toDouble() / bitmap.height)).toInt(), 1)
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true)
            // Glide returns the original to the pool when its resource is recycled.
            bitmap = scaledBitmap
        }
        return bitmap
    }

    override fun hashCode() = "d".hashCode()

    override fun equals(other: Any?): Boolean = when (other) {
        is BitmapSizeLimit -> true
        else -> false
    }
}
