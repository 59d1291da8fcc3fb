/*
 * Encodes the data string into a QR or Code 128 matrix with ZXing and paints it as a
 * black-and-white Bitmap for an RxJava Maybe. The work runs when the Maybe is subscribed. The
 * emitter gets onSuccess with the bitmap, or onComplete with no value when ZXing rejects the input
 * with IllegalArgumentException.
 */
package app.scan

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.WriterException
import io.reactivex.MaybeOnSubscribe

/**
 * Класс генерирует изображение со штрих-кодом или QR-кодом и передаёт его в emitter
 */
class BarcodeSource(
    val data: String,
    val width: Int,
    val height: Int,
    val format: BarcodeType
) : MaybeOnSubscribe<Bitmap> {

    @Throws(WriterException::class)
    override fun subscribe(emitter: io.reactivex.MaybeEmitter<Bitmap>) {
        var encoded: com.google.zxing.common.BitMatrix? = null
        try {
            // MARGIN 0 drops ZXing's quiet zone, so the bars fill the matrix edge to edge. The
            // bitmap's size comes from the returned matrix, not from the requested width and
            // height.
            encoded = com.google.zxing.MultiFormatWriter().encode(
                data,
                when (format) {
                    BarcodeType.QR_CODE -> com.google.zxing.BarcodeFormat.QR_CODE
                    BarcodeType.CODE_128 -> com.google.zxing.BarcodeFormat.CODE_128
                }, width, height,
                mapOf(com.google.zxing.EncodeHintType.MARGIN to 0)
            )
        } catch (e: IllegalArgumentException) {
            // The IllegalArgumentException is logged and swallowed, so encoded stays null and the
            // Maybe completes empty. A WriterException is not caught and leaves subscribe.
            timber.log.Timber.Forest.e(e)
        }

        if (encoded != null) {
            val encodedWidth = encoded.width
            val encodedHeight = encoded.height

            val pixels = IntArray(encodedWidth * encodedHeight)
            var offset: Int
            var y = 0
            while (y < encodedHeight) {
                // Pixels are stored row by row: (x, y) sits at index y * width + x. In a 100-wide
                // matrix, (3, 2) lands at 203, which matches the stride later given to setPixels.
                offset = y * encodedWidth
                var x = 0
                while (x < encodedWidth) {
                    pixels[offset + x] = if (encoded.get(x, y)) Color.BLACK else Color.WHITE
                    x++
                }
                y++
            }

            val bitmap = Bitmap.createBitmap(encodedWidth, encodedHeight, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, encodedWidth, 0, 0, encodedWidth, encodedHeight)
            emitter.onSuccess(bitmap)
        } else emitter.onComplete()
    }
}
