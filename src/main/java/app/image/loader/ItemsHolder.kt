package app.image.loader

import android.content.res.Resources
import android.graphics.Bitmap
import app.transform.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** The image loader's state holder: the component keeps one for the loads it serves. */
class ItemsHolder {

    /** Glide's transformation for the shape a load asks for; rounded corners are 8 dp. */
    fun resolveTransformation(transformation: Transformation): com.bumptech.glide.load.Transformation<Bitmap> =
        when (transformation) {
            Transformation.CenterCrop -> CenterCrop()
            Transformation.CircleCrop -> CircleCrop()
            Transformation.Rounded -> RoundedCorners((8 * Resources.getSystem().displayMetrics.density).toInt())
        }
}
