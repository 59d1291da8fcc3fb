package app.image.loader

import android.graphics.Bitmap
import app.transform.ImageTransformation
import com.bumptech.glide.load.Transformation
import glide.CropOnCustomColorTransform
import glide.FitHeightCropWidth
import glide.FitWidthCropHeight

/** The image loader's state holder: the component keeps one for the loads it serves. */
class ItemsHolder {

    /** Glide's transformation for what a load asks for. */
    fun resolveTransformation(transformation: ImageTransformation): Transformation<Bitmap> = when (transformation) {
        ImageTransformation.FIT_HEIGHT_CROP_WIDTH -> FitHeightCropWidth()
        ImageTransformation.FIT_WIDTH_CROP_HEIGHT -> FitWidthCropHeight()
        ImageTransformation.CROP_ON_CUSTOM_COLOR -> CropOnCustomColorTransform()
    }
}
