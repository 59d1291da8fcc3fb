/*
 * Produces a Base64 JPEG of an image file as a Callable: it reads the EXIF orientation, decodes
 * the file, optionally shrinks and rotates it, then compresses at the given quality and encodes
 * it.
 */
package app.support

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import kotlin.math.max

class Base64ImageEncoder(
    private val pathName: String,
    private val downscale: Boolean,
    private val quality: Int
) : Callable<String> {

    override fun call(): String {
        // A blank path fails at once with an IllegalArgumentException that has no message.
        if (pathName.isBlank()) throw IllegalArgumentException()

        val exif = ExifInterface(pathName)
        var rotate = 0f
        // Only the three plain rotations are handled; mirrored or unknown orientations leave
        // rotate at 0, so no transform is applied for them.
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180f
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90f
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270f
        }

        var bitmap = BitmapFactory.decodeFile(pathName, BitmapFactory.Options())
        if (rotate != 0f || downscale) {
            val matrix = Matrix()
            // Example: a 4000x3000 photo with downscale on gets scale 1200/4000 = 0.3, giving
            // 1200x900; a 1000x800 photo keeps its size.
            val maxSide = max(bitmap.width, bitmap.height).toFloat()
            // Downscale to comfortable size, if needed
            if (downscale && maxSide > 1200) {
                matrix.setScale(1200 / maxSide, 1200 / maxSide)
            }
            // postRotate runs after the scale, so the image is shrunk first and then turned.
            if (rotate != 0f) matrix.postRotate(rotate)
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        ByteArrayOutputStream().run {
            // save as JPEG
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, this)
            // The output uses Base64.DEFAULT, which inserts line breaks into long output.
            return toByteArray().also { close() }.let { Base64.encodeToString(it, Base64.DEFAULT) }
        }
    }
}
