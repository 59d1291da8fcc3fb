/*
 * Fits an image inside the requested size with CenterInside, then draws it centred on an outWidth
 * by outHeight ARGB_8888 bitmap from Glide's pool, returned as a pooled resource.
 */
package glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.Glide
import android.content.Context
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.CenterInside
import java.security.MessageDigest

class CropOnCustomColorTransform : Transformation<Bitmap> {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        // CenterInside only scales down, so a smaller source keeps its size and gets wider
        // margins.
        val source = CenterInside().transform(context, resource, outWidth, outHeight).get()

        val bitmapPool = Glide.get(context).bitmapPool
        val output = bitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawColor(Color.TRANSPARENT)

        // The deltas are the empty margins; halving them centres the image, e.g. a 100x50 fit in
        // 100x100 is drawn at (0, 25).
        val deltaWidth = outWidth - source.width
        val deltaHeight = outHeight - source.height

        canvas.drawBitmap(source, deltaWidth / 2f, deltaHeight / 2f, null)

        return BitmapResource.obtain(output, bitmapPool) as Resource<Bitmap>

    }

    companion object {
        private const val ID = "ru.renlero.app.android.glide.transformations.CropOnCustomColorTransform"
    }
}
