/*
 * Stamps text onto a photo file in place, as a Callable. It decodes the photo and applies the EXIF
 * rotation. It always shrinks the longest side to 1200 px. It then draws a translucent band across
 * the top with the wrapped text in it and overwrites the same file as a JPEG at quality 100.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.util.concurrent.Callable
import ru.renlero.flex.R

class PhotoTextWatermark(private val context: Context,
                         private val text: String,
                         private val photoPath: String) : Callable<Unit?> {
    override fun call() {
        val opts = BitmapFactory.Options()
            .apply { inMutable = true }
        // inMutable lets Canvas draw on the decoded bitmap directly when no transform replaces it.
        var b = BitmapFactory.decodeFile(photoPath, opts)

        val exif = ExifInterface(photoPath)
        var rotate = 0f
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180f
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90f
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270f
        }
        val max = Math.max(b.width, b.height).toFloat()
        // Unlike Base64ImageEncoder, the 1200 px cap here always applies. Example: 4000x3000
        // scales by 0.3 to 1200x900, while 1000x800 with no rotation is left untouched.
        if (rotate != 0f || max > 1200) {
            val matrix = Matrix()
            // downscale to comfortable size
            if (max > 1200f) matrix.setScale(1200f / max, 1200f / max)
            if (rotate != 0f) matrix.postRotate(rotate)
            b = Bitmap.createBitmap(b, 0, 0, b.width, b.height, matrix, true)
        }


        val canvas = Canvas(b)

        val tp = TextPaint(Paint.ANTI_ALIAS_FLAG)
        tp.color = ContextCompat.getColor(context, R.color.ozWhite1)
        // Text size tracks the width: a 1200 px wide bitmap gets 60 px text, wrapped within 1200 -
        // 40 = 1160 px.
        tp.textSize = b.width*0.05f

        val padding = 20f
        // Lines wrap at the bitmap width less the side padding; with include-pad off, the band fits the text tightly.
        val layout = StaticLayout.Builder
            .obtain(text, 0, text.length, tp, (b.width - padding*2).toInt())
            .setIncludePad(false)
            .build()

        val pBox = Paint(Paint.ANTI_ALIAS_FLAG)
        pBox.color = ContextCompat.getColor(context, R.color.transparentBlack)
        // The band spans the full width and is the text height plus 20 px above and below.
        canvas.drawRect(0f, 0f, b.width.toFloat(), layout.height+padding*2, pBox)
        // The translate moves the layout origin to the padding corner, so the text sits inside the
        // band.
        canvas.translate(padding, padding); layout.draw(canvas)

        val file = File(photoPath)
        // The original file is overwritten; a failure while writing can leave it partly written.
        file.outputStream().use {
            b.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        // The bitmap is recycled after saving and must not be used again.
        b.recycle()
    }
}
